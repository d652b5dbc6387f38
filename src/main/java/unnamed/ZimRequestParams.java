/*
 * Builds the parameter maps for a verification flow's network calls: SMS code check and send, log
 * upload, init, file upload, validation, and OCR of a front or back image. Each builder returns a
 * new HashMap of its inputs, usually with a JSON request body under "data". Most also put an
 * APICallback under "callback"; it reads the response map's "data" string, parses it into a typed
 * response, calls fixParams, and routes the result to the caller's callback by return code. The
 * init and validate callbacks write a summary string to the static FaceDataFrameInfo.info_cache
 * and then call SgomInfoManager.updateSgomInfo, in that order.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.api.IDTResponseCode;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.network.model.ValidateParams;
import com.veldavan.face.network.model.ZimInitResponse;
import com.veldavan.face.network.model.ZimOcrResponse;
import com.veldavan.face.network.model.ZimSMSResponse;
import com.veldavan.face.network.model.ZimValidateResponse;

import baseverify.FaceAnalytics;
import baseverify.FaceInitCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ZimRequestParams {

    /**
     * Builds the SMS-check request, whose body carries zimId and smsCode as a JSON string. The
     * wrapped callback maps the parsed retCode onto smsCheckCallback, which may be null.
     */
    public static Map<String, Object> buildSmsCheckParams(String zimId, String smsCode, APICallback<Object> smsCheckCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("zimId", zimId);
        params.put("smsCode", smsCode);
        params.put("smsCheckCallback", smsCheckCallback);
        params.put("callback", new APICallback<Map<String, Object>>() {

            @Override
            public void onSuccess(Map<String, Object> response) {
                // response.get("data") must be a String or null; any other type makes this cast
                // throw out of onSuccess.
                String data = (String) response.get("data");
                ZimSMSResponse smsResponse = null;
                // A parse failure leaves smsResponse null, and a null response falls through to
                // the generic error branch below.
                try {
                    smsResponse = JSON.parseObject(data, ZimSMSResponse.class);
                    if (smsResponse != null) {
                        smsResponse.fixParams();
                    }
                } catch (Throwable t) {
                    Log.getStackTraceString(t);
                }
                if (smsCheckCallback != null) {
                    // Only retCode 5010 counts as success, and it forwards the raw data string.
                    // 5012 gets its own fixed message. Any other code, or no parsed response, gets
                    // formatResponseError's message, with null code and type.
                    if (smsResponse != null && smsResponse.retCode == 5010) {
                        smsCheckCallback.onSuccess(data);
                    } else if (smsResponse != null && smsResponse.retCode == 5012) {
                        smsCheckCallback.onError("验证码失效", null, null);
                    } else {
                        smsCheckCallback.onError(formatResponseError("短信验证码校验失败", smsResponse), null, null);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errorType) {
                // Transport errors are forwarded unchanged.
                if (smsCheckCallback != null) {
                    smsCheckCallback.onError(errorCode, errorMessage, errorType);
                }
            }
        });

        JSONObject zimCallbackData = new JSONObject();
        zimCallbackData.put("zimId", zimId);
        zimCallbackData.put("smsCode", smsCode);

        params.put("data", zimCallbackData.toJSONString());
        return params;
    }

    /**
     * Appends the code when a response was parsed, so "failed" with retCode 5011 becomes
     * "failed(code=5011)". With a null response the source text is returned as is.
     */
    public static String formatResponseError(String sourceError, ZimSMSResponse smsResponse) {
        if (smsResponse == null) {
            return sourceError;
        }
        return sourceError + "(code=" + smsResponse.retCode + ")";
    }

    /**
     * Builds the SMS-send request, whose body holds only zimId. Success requires retCode 5000 and
     * forwards the raw data string.
     */
    public static Map<String, Object> buildSmsVerifyParams(final String zimId, final APICallback<Object> smsVerifyCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("zimId", zimId);
        params.put("smsVerifyCallback", smsVerifyCallback);
        params.put("callback", new APICallback<Map<String, Object>>() {

            @Override
            public void onSuccess(Map<String, Object> response) {
                String data = (String) response.get("data");
                // Parse errors are not caught here, so they propagate out of onSuccess.
                ZimSMSResponse smsResponse = JSON.parseObject(data, ZimSMSResponse.class);
                if (smsResponse != null) {
                    smsResponse.fixParams();
                }
                if (smsResponse != null && smsResponse.retCode == 5000) {
                    smsVerifyCallback.onSuccess(data);
                } else {
                    smsVerifyCallback.onError(formatResponseError("短信验证码发送异常", smsResponse), null, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errorType) {
                if (smsVerifyCallback != null) {
                    smsVerifyCallback.onError(errorCode, errorMessage, errorType);
                }
            }
        });

        JSONObject zimCallbackData = new JSONObject();
        zimCallbackData.put("zimId", zimId);
        params.put("data", zimCallbackData.toJSONString());
        return params;
    }

    /**
     * Puts the log list in twice: unchanged under "logs" and as a JSON array string under "data".
     * On success the callback ignores the response content and reports logFileName.
     */
    public static Map<String, Object> buildUploadLogParams(List<String> logs, final String logFileName, final APICallback<String> uploadCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("logs", logs);
        params.put("data", JSON.toJSONString(logs));
        params.put("logFileName", logFileName);
        params.put("callback", new APICallback() {

            @Override
            public void onSuccess(Object response) {
                Map<String, Object> responseMap = (Map<String, Object>) response;
                if (uploadCallback != null) {
                    uploadCallback.onSuccess(logFileName);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errType) {
                if (uploadCallback != null) {
                    uploadCallback.onError(errorCode, logFileName, errType);
                }
            }
        });
        return params;
    }

    /**
     * Builds the init request. If SgomInfoManager returns a non-empty string, it is stored under
     * "zconfigId" in the metaInfo JSON before metaInfo goes into both the "metaInfo" entry and the
     * "data" body.
     */
    public static Map<String, Object> buildInitParams(final String zimId, String metaInfo, final FaceInitCallback initCallback) {
        Map<String, Object> params = new HashMap<>();

        String doctor = SgomInfoManager.updateSgomInfo(1321598775, null);
        if (!TextUtils.isEmpty(doctor)) {
            // Any exception, such as from unparsable metaInfo or a null parse result, is
            // swallowed, and metaInfo is then sent as given.
            try {
                JSONObject jsonObject = JSON.parseObject(metaInfo);
                //noinspection ConstantConditions
                jsonObject.put("zconfigId", doctor);
                metaInfo = jsonObject.toJSONString();
            } catch (Exception ignore) {
            }
        }

        params.put("zimId", zimId);
        params.put("metaInfo", metaInfo);
        // Stored only when non-null, so code reading "zimInitCallback" must handle a missing key.
        if (initCallback != null) {
            params.put("zimInitCallback", initCallback);
        }
        params.put("callback", new APICallback<Map<String, Object>>() {

            @Override
            public void onSuccess(Map<String, Object> response) {
                // A null or empty response returns without calling initCallback or writing
                // info_cache.
                if (response == null || response.size() == 0) {
                    return;
                }
                String data = (String) response.get("data");
                ZimInitResponse initResponse = new ZimInitResponse();
                // If parsing returns null, fixParams throws and the catch creates a fresh
                // response. In every failure case retCode is cleared, so the cache entry below
                // shows null.
                try {
                    initResponse = JSON.parseObject(data, ZimInitResponse.class);
                    initResponse.fixParams();
                } catch (Throwable t) {
                    Log.getStackTraceString(t);
                    if (initResponse == null) {
                        initResponse = new ZimInitResponse();
                    }
                    initResponse.retCode = null;
                }
                // retCodeSub is compared case-insensitively with the constant, so a null
                // retCodeSub takes the failure branch. Without initCallback, a success is only
                // tracked in analytics and a failure reports nothing.
                if (IDTResponseCode.ZIM_NET_INIT_SUCCESS.equalsIgnoreCase(initResponse.retCodeSub)) {
                    if (initCallback != null) {
                        initCallback.onSuccess(initResponse.protocol, initResponse.extParams, initResponse.wishControlBiz);
                    } else {
                        FaceAnalytics.track("faceVerifyInit", "status", "success", "content", JSON.toJSONString(data));
                    }
                } else {
                    //失败
                    if (initCallback != null) {
                        initCallback.onServerError(initResponse.retCodeSub, initResponse.retMessageSub);
                    }
                }

                // Joins zimId and retCode with a dot, for example "z1.null" when retCode was
                // cleared or the data string was null.
                FaceDataFrameInfo.info_cache = zimId + "." + (data != null ? initResponse.retCode : null);
                SgomInfoManager.updateSgomInfo(-779092065, null);
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errType) {
                FaceAnalytics.track("faceVerifyInit", "status", "error", "errCode", errorCode, "errMsg", errorMessage, "errType", errType);
                if (initCallback != null) {
                    // An errorCode of "SERVER" is reported through onServerError with the fixed
                    // code 2003 and the original message. Every other code goes to onError.
                    if ("SERVER".equals(errorCode)) {
                        initCallback.onServerError(String.valueOf(2003), errorMessage);
                    } else {
                        initCallback.onError(errorCode, errorMessage);
                    }
                }
                // On the error path the cache records zimId and errorCode, for example "z1.E1".
                FaceDataFrameInfo.info_cache = zimId + "." + errorCode;
                SgomInfoManager.updateSgomInfo(-779092065, null);
            }
        });

        JSONObject zimInitParams = new JSONObject();
        zimInitParams.put("zimId", zimId);
        zimInitParams.put("metaInfo", metaInfo);
        params.put("data", zimInitParams.toJSONString());
        return params;
    }

    /**
     * Has no "data" body and no wrapped callback; the caller's callback is stored directly, and
     * only when non-null.
     */
    public static Map<String, Object> buildFileUploadParams(String fileName, byte[] fileContent, final APICallback<Map<String, Object>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("fileContent", fileContent);
        if (callback != null) {
            params.put("callback", callback);
        }
        return params;
    }

    /**
     * Stores both values as given, nulls included, with no callback wrapping and no "data" body.
     */
    public static Map<String, Object> buildValidateCallbackParams(ValidateParams validateParams, final ValidateCallback validateCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("zimValidateCallback", validateCallback);
        params.put("validateParams", validateParams);
        return params;
    }

    /**
     * Builds the validate request. The "zconfigId" value from SgomInfoManager is written into
     * validateParams' metaInfo in place, so the caller's ValidateParams object is modified.
     */
    public static Map<String, Object> buildValidateParams(final ValidateParams validateParams, final boolean ossErrorRetry, final ValidateCallback zimValidateCallback) {
        Map<String, Object> params = new HashMap<>();

        String doctor = SgomInfoManager.updateSgomInfo(-1910231429, null);
        if (!TextUtils.isEmpty(doctor)) {
            try {
                JSONObject jsonParams = JSON.parseObject(validateParams.getMetaInfo());
                //noinspection ConstantConditions
                jsonParams.put("zconfigId", doctor);
                validateParams.setMetaInfo(jsonParams.toJSONString());
            } catch (Exception ignore) {
            }
        }

        params.put("validateParams", validateParams);
        params.put("ossErrorRetry", ossErrorRetry);

        if (zimValidateCallback != null) {
            params.put("zimValidateCallback", zimValidateCallback);
        }
        params.put("callback", new APICallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // A null or empty response returns before info_cache is written.
                if (response == null || response.size() == 0) {
                    return;
                }
                String data = (String) response.get("data");
                ZimValidateResponse validateReponse = new ZimValidateResponse();
                // Recovers the same way as init: a null parse result or a failing fixParams leaves
                // a response whose validationRetCode is null.
                try {
                    validateReponse = JSON.parseObject(data, ZimValidateResponse.class);
                    validateReponse.fixParams();
                } catch (Throwable t) {
                    Log.getStackTraceString(t);
                    if (validateReponse == null) {
                        validateReponse = new ZimValidateResponse();
                    }
                    validateReponse.validationRetCode = null;
                }
                // Runs before the callback check, so the cache write and the SgomInfoManager call
                // happen even without a callback. For example, zimId z1, productRetCode P and a
                // cleared validation code give "z1.P.null".
                FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + validateReponse.productRetCode + "." + validateReponse.validationRetCode;
                SgomInfoManager.updateSgomInfo(294245281, null);

                if (zimValidateCallback == null) {
                    return;
                }
                JSON.toJSONString(validateReponse);
                //当返回结果成功时
                if (IDTResponseCode.ZIM_NET_VERIFY_SUCCESS.equalsIgnoreCase(validateReponse.retCodeSub)) {
                    zimValidateCallback.onSuccess();
                    return;
                }

                // A validationRetCode of "3003" routes to phone verification, passing phoneNo from
                // the extParams JSON, or null when extParams parses to null. Anything else is
                // reported as a failure with the sub code, the sub message and the raw data.
                if (String.valueOf(3003).equals(validateReponse.validationRetCode)) {
                    JSONObject extParams = JSON.parseObject(validateReponse.extParams);
                    String phoneNo = null;
                    if (extParams != null) {
                        phoneNo = extParams.getString("phoneNo");
                    }
                    zimValidateCallback.onPhoneVerify(3003, phoneNo);
                    return;
                }
                zimValidateCallback.onFailure(validateReponse.retCodeSub, validateReponse.retMessageSub, data);
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errType) {
                // Records zimId, errorCode and an empty third part, for example "z1.E1.".
                FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + errorCode + "." + "";

                SgomInfoManager.updateSgomInfo(294245281, null);

                FaceAnalytics.track("faceVerifyValidate", "status", "error", "errCode", errorCode, "errMsg", errorMessage);
                if (zimValidateCallback != null) {
                    // errType "SERVER" selects onServerError and other types go to onError; both
                    // receive the original code and message.
                    if ("SERVER".equals(errType)) {
                        zimValidateCallback.onServerError(errorCode, errorMessage);
                    } else {
                        zimValidateCallback.onError(errorCode, errorMessage);
                    }
                }
            }
        });

        return params;
    }

    /**
     * Builds the OCR request. Its body carries the Base64 image text under dataContext, dataType
     * "BASE64_JPG", and side "face" when isFront is true or "back" otherwise.
     */
    public static Map<String, Object> buildOcrParams(String zimId, String ossFileName, boolean isFront, String ocrBitmap64, final APICallback<OCRInfo> ocrCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("zimId", zimId);
        params.put("ossFileName", ossFileName);
        params.put("isFront", isFront);
        params.put("ocrBitmap64", ocrBitmap64);
        if (ocrCallback != null) {
            params.put("zimOcrIdentifyCallback", ocrCallback);
        }
        params.put("callback", new APICallback<Map<String, Object>>() {

            @Override
            public void onSuccess(Map<String, Object> response) {
                // A null or empty response returns without calling ocrCallback.
                if (response == null || response.size() == 0) {
                    return;
                }
                String data = (String) response.get("data");
                ZimOcrResponse zimOcrResponse = null;
                // A null parse result makes fixParams throw, and the catch substitutes an empty
                // response with a null retCode, which takes the error branch below.
                try {
                    zimOcrResponse = JSON.parseObject(data, ZimOcrResponse.class);
                    zimOcrResponse.fixParams();
                } catch (Throwable t) {
                    Log.getStackTraceString(t);
                    if (zimOcrResponse == null) {
                        zimOcrResponse = new ZimOcrResponse();
                    }
                    zimOcrResponse.retCode = null;
                }
                // Success needs retCode "4000" and a non-null ocrInfo string, which is then parsed
                // a second time into OCRInfo. Anything else is reported with the sub code and sub
                // message and errType "SERVER".
                if (TextUtils.equals(zimOcrResponse.retCode, "4000") && zimOcrResponse.ocrInfo != null) {
                    FaceAnalytics.track("zimOCRIdentify", "status", "success");
                    OCRInfo ocrInfo = JSON.parseObject(zimOcrResponse.ocrInfo, OCRInfo.class);
                    if (ocrCallback != null) {
                        ocrCallback.onSuccess(ocrInfo);
                    }
                } else {
                    FaceAnalytics.track("zimOCRIdentify", "status", "server error", "content", JSON.toJSONString(zimOcrResponse));
                    if (ocrCallback != null) {
                        ocrCallback.onError(zimOcrResponse.retCodeSub, zimOcrResponse.retMessageSub, "SERVER");
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errType) {
                // Transport errors are tracked, then forwarded with their original code, message
                // and type.
                FaceAnalytics.track("zimOCRIdentify", "status", "network error", "errCode", errorCode, "content", errorMessage);
                if (ocrCallback != null) {
                    ocrCallback.onError(errorCode, errorMessage, errType);
                }
            }
        });

        JSONObject zimOcrParams = new JSONObject();
        zimOcrParams.put("dataContext", ocrBitmap64);
        zimOcrParams.put("dataType", "BASE64_JPG");
        zimOcrParams.put("zimId", zimId);
        zimOcrParams.put("side", isFront ? "face" : "back");
        params.put("data", zimOcrParams.toJSONString());

        return params;
    }
}
