/*
 * Sends device-side identity verification requests through PopNetHelper and passes the results on
 * through callbacks. init takes a NetworkEnv from a params map. The request-sending methods copy
 * its host, app key and secret into PopNetHelper's static fields, fill a string map of request
 * fields, and send it asynchronously. Apart from uploadLogs, each of them picks a plain or
 * Security API name depending on isNormalCertifyId. Replies are parsed from JSON with
 * Md5Util.fromJson: code 2003 becomes a server error, a valid reply becomes success, and anything
 * else becomes NET_RESPONSE_INVALID. uploadFile reports its outcome within the call, and
 * reportStatus and checkStatus succeed at once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.face.network.PopNetHelper;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.BisBehavCommon;
import com.veldavan.face.network.model.BisBehavLog;
import com.veldavan.face.network.model.BisBehavTask;
import com.veldavan.face.network.model.BisBehavToken;
import com.veldavan.face.network.model.BisClientInfo;
import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.BlobElem;
import com.veldavan.face.network.model.Meta;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.network.model.RuntimeInfo;
import com.veldavan.face.network.model.ValidateContent;
import com.veldavan.face.network.model.ValidateData;
import com.veldavan.face.network.model.ValidateParams;
import com.veldavan.face.network.model.ZimInitRes;
import com.veldavan.face.network.model.ZimOcrIdentifyRes;
import com.veldavan.face.network.model.ZimValidateRes;
import com.veldavan.face.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import facadeverify.OssUploader;
import unnamed.RequestCallback;

public class VerifyRequestHandler implements ApiHandler {

    /**
     * Connection settings stored by init. Every method that sends a request reads this field, and
     * only initDevice checks it for null first, so init must have supplied a NetworkEnv before the
     * other senders run.
     */
    public NetworkEnv networkEnv;

    public VerifyRequestHandler() {
    }

    @Override
    public void init(Context context, Map<String, Object> params) {
        // With null params, or with no NetworkEnv under the "networkEnv" key, the field keeps its
        // previous value, which is null on a new handler.
        if (params != null) {
            Object mounts = params.get("networkEnv");
            if (mounts != null && mounts instanceof NetworkEnv) {
                this.networkEnv = (NetworkEnv) mounts;
            }
        }

    }

    @Override
    public boolean uploadFile(Map<String, Object> bundle, final APICallback<Map<String, Object>> callback) {
        // Uploads within this call, using the upload settings held by VerifyConfigManager;
        // initDevice's success path stores them. Returns false only when no settings are stored or
        // the bundle is null. Otherwise it returns true even if the upload failed, and the outcome
        // goes to the callback.
        OSSConfig config = VerifyConfigManager.getInstance().getOssConfig();
        if (config != null && bundle != null) {
            String fileName = (String) bundle.get("fileName");
            byte[] fileContent = (byte[]) bundle.get("fileContent");
            OssUploader.UploadResult result = OssUploader.upload(VerifyConfigManager.getInstance().getContext(), config.OssEndPoint, config.AccessKeyId, config.AccessKeySecret, config.SecurityToken,
                    config.BucketName, fileName, fileContent);
            // A null result carries no message, so the error callback gets all-null arguments. On
            // success no data is passed.
            if (result != null) {
                if (callback != null) {
                    if (result.success) {
                        callback.onSuccess(null);
                    } else {
                        callback.onError(null, result.errorMessage, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError(null, null, null);
                }
            }
            return true;
        }

        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean uploadLogs(Map<String, Object> param, final APICallback<Map<String, Object>> callback) {

        // Writes each log line to a local file when logging is on, then sends the whole list as
        // JSON to UploadDeviceInfos. Returns true once the request is handed off and false only
        // for null params. On success the callback receives the same param map it was given.
        if (param == null) {
            return false;
        }
        final List<String> logs = (List<String>) param.get("logs");
        // Each line is split on commas, and its field at index 15 (the sixteenth) becomes the save
        // key. A line with fewer fields throws; the exception is caught and logged, which ends the
        // saving loop but does not stop the upload.
        if (LogUtils.needLog()) {
            try {
                for (String line : logs) {
                    LogUtils.save(VerifyConfigManager.getInstance().getLogDir(), line.split(",")[15], line);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().logException(e);
            }
        }
        final Map<String, String> objectParams = new HashMap<>();
        objectParams.put("BizType", "ALIYUN_CLOUD_AUTH");
        objectParams.put("AppVersion", "2020-11-12");
        objectParams.put("UploadInfos", Md5Util.toJson(logs));

        // PopNetHelper keeps host and credentials in static fields, so they are set right before
        // each send; every request method repeats this step.
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        PopNetHelper.sendAsynRequest(networkEnv, "UploadDeviceInfos", "2020-11-12", objectParams, null, new RequestCallback() {
            @Override
            public void onSuccess(int i, String o, Object o1) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailure(int i, String o, Object o1) {
                if (callback != null) {
                    callback.onError(String.valueOf(i), o, null);
                }
            }
        });

        return true;
    }

    //VerifyDeviceAPI
    @Override
    public boolean verify(Map<String, Object> param, final APICallback<Map<String, Object>> callback) {


        // Returns true once verifyDevice has sent the request. A cast failure or a null
        // validateParams throws inside the try, and the error is logged and turned into false. The
        // outcome reaches zimValidateCallback, not the callback argument.
        try {
            if (param == null) {
                return false;
            }
            ValidateParams validateParams = (ValidateParams) param.get("validateParams");
            ValidateCallback zimValidateCallback = (ValidateCallback) param.get("zimValidateCallback");
            verifyDevice(validateParams, zimValidateCallback);
            return true;
        } catch (Throwable e) {
            ErrorLogger.getInstance().logException(e);
        }

        return false;
    }

    //VerifyDevice
    public void verifyDevice(final ValidateParams validateParams, final ValidateCallback validateCallback) {
        // Builds CertifyId, an optional DeviceToken, CertifyData from buildContentJson and
        // ExtInfo, then sends them. Each reply is mapped onto exactly one of validateCallback's
        // onServerError, onSuccess, onResponse or onError.
        Map<String, String> params = new HashMap<>();
        params.put("CertifyId", validateParams.getZimId());
        String deviceToken = validateParams.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken)) {
            params.put("DeviceToken", deviceToken);
        }
        // If building the content JSON throws, the request is still sent, just without
        // CertifyData.
        try {
            String json = buildContentJson(validateParams);
            params.put("CertifyData", json);
        } catch (Exception ignored) {
        }
        JSONObject extInfo = new JSONObject();
        String metaInfo = validateParams.getMetaInfo();
        // metaInfo is parsed as a JSON object and given a zconfigId entry from SgomInfoManager. If
        // it does not parse, the original string is kept. ExtInfo is always sent and is an empty
        // JSON object when metaInfo is empty.
        if (!TextUtils.isEmpty(metaInfo)) {
            String SGOM_CONFIG_STRING = SgomInfoManager.updateSgomInfo(-1910231429, null);
            try {
                JSONObject meta = JSON.parseObject(metaInfo);
                meta.put("zconfigId", SGOM_CONFIG_STRING);
                metaInfo = meta.toJSONString();
            } catch (Exception ignored) {
            }
            extInfo.put("metaInfo", metaInfo);
        }
        params.put("ExtInfo", extInfo.toJSONString());
        final String apiName;
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        // Ids that isNormalCertifyId rejects go to the Security API with an extra AppVersion
        // field; ocrIdentify, verifyVideo and initDevice make the same choice.
        if (!PopNetHelper.isNormalCertifyId(validateParams.getZimId())) {
            params.put("AppVersion", "2021-07-01");
            apiName = "VerifyDeviceSecurity";
        } else {
            apiName = "VerifyDevice";
        }

        // Start time for the verifyCost value logged when a reply arrives.
        final long startTime = System.currentTimeMillis();

        if (LogUtils.needLog()) {
            LogUtils.save(validateParams.getZimId(), apiName, params.toString());
        }

        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", params, null,
                new RequestCallback() {
                    @Override
                    public void onSuccess(int i, String o, Object o1) {
                        long verifyCost = System.currentTimeMillis() - startTime;
                        ErrorLogger.getInstance().log(LogLevel.LOG_DEBUG, "NfcVerifyDeviceResOK",
                                "status", "true", "content", o, "verifyCost", String.valueOf(verifyCost));

                        if (LogUtils.needLog()) {
                            LogUtils.save(validateParams.getZimId(), apiName, o);
                        }


                        ZimValidateRes zimValidateRes = Md5Util.fromJson(o, ZimValidateRes.class);
                        // Code 2003 is checked before isValid and goes to onServerError together
                        // with the raw reply text.
                        if (zimValidateRes != null && 2003 == zimValidateRes.Code) {

                            if (validateCallback != null) {
                                validateCallback.onServerError(String.valueOf(2003), o);
                            }
                            // Every outcome leaves FaceDataFrameInfo.info_cache as the certify id,
                            // a code and an optional second code joined by dots. For id "abc" this
                            // branch gives "abc.2003.". SgomInfoManager is updated afterwards in
                            // every branch.
                            FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + 2003 + ".";
                            SgomInfoManager.updateSgomInfo(294245281, null);
                            return;
                        }

                        // Success needs both isValid and a sub return code equal to
                        // verifySuccessCode, ignoring case. A valid reply with any other sub code
                        // falls through to onResponse with that code and its message.
                        if (zimValidateRes != null && zimValidateRes.isValid() &&
                                VerifyConstants.ErrorCodes.verifySuccessCode.equalsIgnoreCase(zimValidateRes.getRetCodeSub())) {
                            if (validateCallback != null) {
                                validateCallback.onSuccess();
                            }

                            // On success the cache holds ResultObject's product and validation
                            // codes, for example "abc.P.V" with no trailing dot.
                            FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + zimValidateRes.ResultObject.ProductRetCode + "."
                                    + zimValidateRes.ResultObject.ValidationRetCode;
                            SgomInfoManager.updateSgomInfo(294245281, null);
                            return;
                        }

                        // An unparseable or invalid reply uses NET_RESPONSE_INVALID as both code
                        // and message; the raw text still goes to onResponse.
                        String errorCode = "NET_RESPONSE_INVALID";
                        String errorMsg = "NET_RESPONSE_INVALID";
                        if (zimValidateRes != null && zimValidateRes.isValid()) {
                            errorCode = zimValidateRes.getRetCodeSub();
                            errorMsg = zimValidateRes.getRetMessageSub();
                        }

                        if (validateCallback != null) {
                            validateCallback.onResponse(errorCode, errorMsg, o);
                        }
                        FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + errorCode + ".";
                        SgomInfoManager.updateSgomInfo(294245281, null);
                    }

                    @Override
                    public void onFailure(int i, String o, Object o1) {
                        // On a transport failure onError gets the numeric code as text, while
                        // info_cache records errorCode1012 instead of that code.
                        ErrorLogger.getInstance().log(LogLevel.LOG_ERROR, "NfcVerifyDeviceResError",
                                "status", "false", "errMsg", o);
                        if (validateCallback != null) {
                            validateCallback.onError(i + "", o);
                        }
                        FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + VerifyConstants.ErrorCodes.errorCode1012 + ".";
                        SgomInfoManager.updateSgomInfo(294245281, null);
                    }
                });
    }

    /**
     * Assembles the CertifyData JSON. A one-element face blob and a meta block holding the NFC
     * info are serialized into content. A behaviour log built from client details and the protocol
     * token is serialized, then passed through Md5Util.base64EncodeString into behavLog. Both
     * signature fields are empty strings, and bisToken stays empty unless protocol content is
     * present.
     */
    public String buildContentJson(ValidateParams validateParams) {
        //blob data
        Blob blob = new Blob();
        BlobElem blobElem = new BlobElem();
        blobElem.subType = "Pano";
        blobElem.idx = 0;
        blobElem.version = "1.0";
        blobElem.type = "face";
        blob.blobElem = new BlobElem[1];
        blob.blobElem[0] = blobElem;
        blob.blobVersion = "";

        //meta data
        Meta meta = new Meta();
        meta.serialize = 1;
        meta.type = "zface";

        meta.collectInfo = new HashMap<>();
        // Any exception from reading the params leaves collectInfo without nfcInfo; the rest of
        // the JSON is still built.
        try {
            String faceHash = validateParams.getUploadFaceImageMd5();
            RuntimeInfo runtimeInfo = new RuntimeInfo();
            runtimeInfo.hash = faceHash;
            runtimeInfo.algVerison = "";
            meta.collectInfo.put("nfcInfo", validateParams.getNfcInfo());
        } catch (Exception ignored) {

        }

        //validate content
        ValidateData validateData = new ValidateData();
        validateData.blob = blob;
        validateData.meta = meta;

        ValidateContent validateContent = new ValidateContent();
        validateContent.content = JSON.toJSONString(validateData);

        //behave log
        BisBehavLog log = new BisBehavLog();
        //client info
        BisClientInfo clientInfo = new BisClientInfo();
        clientInfo.setClientVer("2.2.8.1");
        // Model and OS release come from the running device's Build values.
        clientInfo.setModel(Build.MODEL);
        clientInfo.setOs("android");
        clientInfo.setOsVer(Build.VERSION.RELEASE);

        ProtocolContent content = validateParams.getProtocolContent();
        //behave token
        BisBehavToken token = new BisBehavToken();
        // Without protocol content the token object is sent with its fields unset.
        if (content != null) {
            token.setToken(content.token);
            token.setSampleMode(content.sampleMode);
            token.setType(content.type);
        }

        //behave common
        BisBehavCommon common = new BisBehavCommon();
        common.setInvtp("normal");
        common.setTm("");
        common.setRetry("0");

        //behav task
        ArrayList<BisBehavTask> behavTask = new ArrayList<>();

        // The task list is sent empty.
        log.setBehavCommon(common);
        log.setBehavTask(behavTask);
        log.setBehavToken(token);
        log.setClientInfo(clientInfo);

        validateContent.behavLog = Md5Util.base64EncodeString(JSON.toJSONString(log));
        validateContent.contentSig = "";
        validateContent.behavLogSig = "";
        validateContent.bisToken = "";

        if (content != null) {
            validateContent.bisToken = content.token;
        }
        String validateContentJson = JSON.toJSONString(validateContent);
        return validateContentJson;
    }

    @Override
    public boolean ocrIdentify(Map<String, Object> params, final APICallback<Map<String, Object>> callback) {
        // Asks the OCR API to read one side of an identity document stored under ossFileName. When
        // ocrBitmap64 is present, the image is also sent inline as base64, keyed by that file
        // name. Returns true once the request is sent.
        if (params == null) {
            return false;
        }

        final String zimId = (String) params.get("zimId");
        final String ossFileName = (String) params.get("ossFileName");
        Boolean isFront = (Boolean) params.get("isFront");
        String ocrBitmap = (String) params.get("ocrBitmap64");
        final Map<String, String> data = new HashMap<>();
        if (ocrBitmap != null) {
            JSONObject base64Info = new JSONObject();
            base64Info.put(ossFileName, ocrBitmap);
            data.put("base64Info", base64Info.toJSONString());
        }
        data.put("AppVersion", "2020-02-07");
        data.put("CertifyId", zimId);
        data.put("FileName", ossFileName);
        final String apiName;

        // isFront must be non-null here because it is unboxed; true selects the face side and
        // false the emblem side.
        if (isFront) {
            data.put("Side", "OCR_ID_FACE");
        } else {
            data.put("Side", "OCR_ID_NATIONAL_EMBLEM");
        }

        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;

        // For the Security API, put replaces the AppVersion set above.
        if (!PopNetHelper.isNormalCertifyId(zimId)) {
            data.put("AppVersion", "2021-07-01");
            apiName = "OcrDeviceSecurity";
        } else {
            apiName = "OcrDevice";
        }

        final long startTime = System.currentTimeMillis();
        if (LogUtils.needLog()) {
            LogUtils.save(zimId, apiName, data.toString());
        }

        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", data, null,
                new RequestCallback() {
                    @Override
                    public void onSuccess(int i, String o, Object o1) {
                        if (LogUtils.needLog()) {
                            LogUtils.save(zimId, apiName, o);
                        }

                        long ocrCost = System.currentTimeMillis() - startTime;
                        ErrorLogger.getInstance().log(LogLevel.LOG_DEBUG, "zimOCRIdentify",
                                "status", "success", "ocrCost", String.valueOf(ocrCost));
                        ZimOcrIdentifyRes zimOcrIdentifyRes = Md5Util.fromJson(o, ZimOcrIdentifyRes.class);
                        // A blank name or num is filled from certName or certNo. For example, a
                        // reply with an empty name and certName "X" is passed on with name "X".
                        if (zimOcrIdentifyRes != null) {
                            ZimOcrIdentifyRes.ResultObjectInfo resultObjectInfo = zimOcrIdentifyRes.ResultObject;
                            if (resultObjectInfo != null) {
                                OCRInfo ocr = resultObjectInfo.OcrInfo;
                                if (ocr != null) {
                                    if (TextUtils.isEmpty(ocr.name) && ocr.certName != null) {
                                        ocr.name = ocr.certName;
                                    }
                                    if (TextUtils.isEmpty(ocr.num) && ocr.certNo != null) {
                                        ocr.num = ocr.certNo;
                                    }
                                }
                            }
                        }

                        // Code 2003 is reported with "SERVER" as the third argument, and the OCR
                        // fields filled above are not passed on.
                        if (zimOcrIdentifyRes != null && 2003 == zimOcrIdentifyRes.Code) {
                            if (callback != null) {

                                callback.onError(String.valueOf(2003),
                                        o, "SERVER");
                            }
                            return;
                        }
                        if (callback != null) {
                            // On success, ResultObject is serialized to JSON and returned under
                            // the "data" key.
                            if (zimOcrIdentifyRes != null && zimOcrIdentifyRes.isValid()) {
                                ZimOcrIdentifyRes.ResultObjectInfo resultObject = zimOcrIdentifyRes.ResultObject;
                                String resultObjectStr = JSON.toJSONString(resultObject);
                                HashMap<String, Object> result = new HashMap<>();
                                result.put("data", resultObjectStr);

                                callback.onSuccess(result);
                            } else {
                                callback.onError("NET_RESPONSE_INVALID", o, "SERVER");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String o, Object o1) {

                        ErrorLogger.getInstance().log(LogLevel.LOG_DEBUG, "zimOCRIdentify",
                                "status", "error", "code", i + "", "errMsg", o);
                        // On a transport failure the numeric code goes out as text, with null as
                        // the third argument.
                        if (callback != null) {
                            callback.onError(String.valueOf(i), o, null);
                        }
                    }
                });

        return true;
    }

    /**
     * Sends nothing: it succeeds at once with null data and returns true.
     */
    @Override
    public boolean reportStatus(Map<String, Object> params, final APICallback<Map<String, Object>> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    @Override
    public boolean verifyVideo(Map<String, Object> params, final APICallback<Map<String, Object>> callback) {
        // Sends the video verification request, and params must hold validateParams. CertifyData
        // is taken straight from getData. ExtInfo carries the video MD5, the confirmed name and
        // number when OCR info exists, the video file name and metaInfo. Unlike verifyDevice,
        // results go to callback.
        if (params == null) {
            return false;
        }
        ValidateParams validateParams = (ValidateParams) params.get("validateParams");
        Boolean ossErrorRetry = (Boolean) params.get("ossErrorRetry");
        Map<String, String> objectParams = new HashMap<>();
        objectParams.put("CertifyId", validateParams.getZimId());
        String deviceToken = validateParams.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken)) {
            objectParams.put("DeviceToken", deviceToken);
        }
        objectParams.put("CertifyData", validateParams.getData());
        JSONObject extInfo = new JSONObject();
        extInfo.put("videoFileMd5", validateParams.getOssVerifyVideoMd5());
        if (validateParams.getOcrInfo() != null) {
            extInfo.put("confirmCertName", validateParams.getOcrInfo().name);
            extInfo.put("confirmCertNo", validateParams.getOcrInfo().num);
        }
        if (!TextUtils.isEmpty(validateParams.getOssVerifyVideo())) {
            extInfo.put("videoFileName", validateParams.getOssVerifyVideo());
        }
        String metaInfo = validateParams.getMetaInfo();
        if (!TextUtils.isEmpty(metaInfo)) {
            extInfo.put("metaInfo", metaInfo);
        }
        // When ossErrorRetry is true, queued items whose path ends in .jpeg are sent inline as
        // unwrapped base64, keyed by path. base64Info is added only when the queue has items, and
        // it is an empty JSON object if none of them is a JPEG.
        if (ossErrorRetry != null && ossErrorRetry.booleanValue()) {
            JSONObject base64Info = new JSONObject();
            ArrayList<UploadQueue.UploadItem> items = UploadQueue.getInstance().getItemList();
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).path.endsWith(".jpeg")) {
                        String imgStr = Base64.encodeToString(items.get(i).data, Base64.NO_WRAP);
                        base64Info.put(items.get(i).path, imgStr);
                    }
                }
                objectParams.put("base64Info", base64Info.toJSONString());
            }
        }
        objectParams.put("ExtInfo", extInfo.toJSONString());
        final String apiName;
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;
        // The API choice is the same as in verifyDevice, so both flows reach the same endpoints
        // with different fields.
        if (!PopNetHelper.isNormalCertifyId(validateParams.getZimId())) {
            objectParams.put("AppVersion", "2021-07-01");
            apiName = "VerifyDeviceSecurity";
        } else {
            apiName = "VerifyDevice";
        }
        final long startTime = System.currentTimeMillis();

        if (LogUtils.needLog()) {
            LogUtils.save(validateParams.getZimId(), apiName, objectParams.toString());
        }

        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", objectParams, null,
                new RequestCallback() {
                    @Override
                    public void onSuccess(int i, String o, Object o1) {
                        long verifyCost = System.currentTimeMillis() - startTime;
                        ErrorLogger.getInstance().log(LogLevel.LOG_DEBUG, "VerifyDeviceResOK",
                                "status", "true", "content", o, "verifyCost", String.valueOf(verifyCost));

                        if (LogUtils.needLog()) {
                            LogUtils.save(validateParams.getZimId(), apiName, o);
                        }

                        ZimValidateRes zimValidateRes = Md5Util.fromJson(o, ZimValidateRes.class);
                        // Code 2003 takes priority and is reported with the raw reply and
                        // "SERVER".
                        if (zimValidateRes != null && 2003 == zimValidateRes.Code) {

                            if (callback != null) {
                                callback.onError(String.valueOf(2003), o, "SERVER");
                            }
                            return;
                        }

                        // Here isValid alone means success; there is no sub-code check as in
                        // verifyDevice. The serialized ResultObject goes out under "data".
                        if (zimValidateRes != null && zimValidateRes.isValid()) {
                            HashMap<String, Object> result = new HashMap<>();
                            String resultObjectStr = JSON.toJSONString(zimValidateRes.ResultObject);
                            result.put("data", resultObjectStr);
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        } else {
                            if (callback != null) {
                                // The raw reply text is passed as the third argument.
                                callback.onError("NET_RESPONSE_INVALID", "NET_RESPONSE_INVALID", o);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String o, Object o1) {
                        if (callback != null) {
                            callback.onError(String.valueOf(i), o, null);
                        }
                    }
                });
        return true;
    }

    /**
     * InitDevice
     */
    @Override
    public boolean initDevice(Map<String, Object> params, final APICallback<Map<String, Object>> callback) {
        // Starts a session by sending CertifyId, MetaInfo and an optional DeviceToken. On a valid
        // reply it stores the returned upload credentials for uploadFile. It then returns the
        // result object under "data", extended with the upload config and the parsed wish config
        // as JSON strings.
        if (params == null) {
            return false;
        }
        final String zimId = (String) params.get("zimId");
        String metaInfo = (String) params.get("metaInfo");
        String deviceToken = (String) params.get("deviceToken");
        final Map<String, String> objectParams = new HashMap<>();
        // Without a NetworkEnv it returns true without sending anything and without calling the
        // callback, so the caller never gets a reply.
        if (networkEnv == null) {
            return true;
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            objectParams.put("DeviceToken", deviceToken);
        }
        objectParams.put("CertifyId", zimId);

        objectParams.put("MetaInfo", metaInfo);

        final String apiName;
        PopNetHelper.HOST = networkEnv.safHost;
        PopNetHelper.appKey = networkEnv.appKey;
        PopNetHelper.appSecret = networkEnv.appSecret;

        if (!PopNetHelper.isNormalCertifyId(zimId)) {
            objectParams.put("AppVersion", "2021-07-01");
            apiName = "InitDeviceSecurity";
        } else {
            apiName = "InitDevice";
        }

        final long startTime = System.currentTimeMillis();
        if (LogUtils.needLog()) {
            LogUtils.save(zimId, apiName, objectParams.toString());
        }

        PopNetHelper.sendAsynRequest(networkEnv, apiName, "2019-03-07", objectParams, null,
                new RequestCallback() {
                    @Override
                    public void onSuccess(int i, String o, Object o1) {
                        // Elapsed time from the send, logged as initCost.
                        long initCost = System.currentTimeMillis() - startTime;
                        ErrorLogger.getInstance().log(LogLevel.LOG_DEBUG, "InitDeviceResOK",
                                "status", "success", "initCost", String.valueOf(initCost));

                        if (LogUtils.needLog()) {
                            LogUtils.save(zimId, apiName, o);
                        }

                        ZimInitRes zimInitRes = Md5Util.fromJson(o, ZimInitRes.class);
                        // Code 2003 is reported with the raw reply and "SERVER" before validity is
                        // checked.
                        if (zimInitRes != null && 2003 == zimInitRes.Code) {

                            if (callback != null) {
                                callback.onError(String.valueOf(2003), o, "SERVER");
                            }
                            return;
                        }

                        if (zimInitRes != null && zimInitRes.isValid()) {
                            // The upload config is stored only when a callback is given, because
                            // this whole block sits inside that check. The file name from the
                            // reply becomes FileNamePrefix.
                            if (callback != null) {
                                OSSConfig config = new OSSConfig();
                                config.AccessKeyId = zimInitRes.getAccessKeyId();
                                config.AccessKeySecret = zimInitRes.getAccessKeySecret();
                                config.SecurityToken = zimInitRes.getSecurityToken();
                                config.BucketName = zimInitRes.getBucketName();
                                config.FileNamePrefix = zimInitRes.getFileName();
                                config.OssEndPoint = zimInitRes.getOssEndPoint();
                                config.useOSSAsPossible = true;

                                VerifyConfigManager.getInstance().setOssConfig(config);
                                // wishControlBiz is null when WishConfig.parse yields null;
                                // ossConfigBiz holds the same config that was just stored.
                                WishConfig wishConfig = WishConfig.parse(zimInitRes.getWishContent(), zimInitRes.getControlConfig());
                                zimInitRes.resultObject.wishControlBiz = wishConfig != null ? JSON.toJSONString(wishConfig) : null;

                                zimInitRes.resultObject.ossConfigBiz = JSON.toJSONString(config);
                                Map<String, Object> result = new HashMap<>();
                                String resultObjectStr = JSON.toJSONString(zimInitRes.resultObject);
                                result.put("data", resultObjectStr);
                                callback.onSuccess(result);
                            }

                        } else {
                            if (callback != null) {
                                callback.onError("NET_RESPONSE_INVALID", o, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String o, Object o1) {
                        ErrorLogger.getInstance().log(LogLevel.LOG_ERROR, "InitDeviceResFail",
                                "status", "error", "errMsg", o);
                        // Any transport failure is reported as errorCode1012, and the numeric code
                        // is dropped.
                        if (callback != null) {
                            callback.onError(VerifyConstants.ErrorCodes.errorCode1012, o, null);
                        }
                    }
                });

        return true;
    }

    /**
     * Performs no request: it succeeds at once with null data and returns true.
     */
    @Override
    public boolean checkStatus(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }
}
