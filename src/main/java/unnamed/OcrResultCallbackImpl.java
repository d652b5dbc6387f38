/*
 * Serves the OCR flow by forwarding each call to shared singletons. Settings such as OSS use, the
 * business id and the UI listener come from VerifyConfigManager. State changes, the final result,
 * the captured card images and the recognized name and number go to VerifySdkManager. OCR requests
 * are built into a parameter map and sent through OcrRequestManager. The face step always opens
 * the same fixed activity class.
 */
package unnamed;

import android.app.Activity;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ui.ToygerPortActivity;
import com.veldavan.face.verify.IOcrResultCallback;

import java.util.Map;

public class OcrResultCallbackImpl implements IOcrResultCallback {
    @Override
    public void sendResAndExit(String verifyRes) {
        VerifySdkManager.getInstance().sendResult(verifyRes,"");
    }

    @Override
    public void init() {
        VerifySdkManager.getInstance().setState(FaceCaptureState.INIT);
    }

    @Override
    public boolean needUseOss() {
        return VerifyConfigManager.getInstance().needUseOss();
    }

    @Override
    public OSSConfig getOSSConfig() {
        return VerifyConfigManager.getInstance().getOSSConfig();
    }

    @Override
    public String getBizId(){
        return VerifyConfigManager.getInstance().getBizId();
    }

    @Override
    public IDTUIListener getUiCustomListener() {
        return VerifyConfigManager.getInstance().getUiCustomListener();
    }

    @Override
    public Class<? extends Activity> getFaceVerifyClazz() {
        return ToygerPortActivity.class;
    }

    @Override
    public void ocrIdentify(String idCardFrontBase64, String idCardBackBase64, boolean needIdCardWater,
                            String base64ImgSrc, APICallback<OCRInfo> callback) {
        Map<String,Object> params = ZimRequestParams.buildOcrParams(idCardFrontBase64,idCardBackBase64,
                needIdCardWater,base64ImgSrc,callback);
        // The callback is read back from the map under the key "callback" and cast, so this
        // depends on buildOcrParams storing the passed callback there.
        OcrRequestManager.getInstance().sendRequest(params, (APICallback<OCRInfo>) params.get("callback"));
    }


    @Override
    public void updateFrontBitmap(byte[] bitmapFront) {
        VerifySdkManager.getInstance().setFrontBitmap(bitmapFront);
    }

    @Override
    public void updateBackBitmap(byte[] bitmapBack) {
        VerifySdkManager.getInstance().setBackBitmap(bitmapBack);
    }

    @Override
    public void updateOcrInfo(String name, String idNum) {
        // Each call builds a new OCRInfo that holds only the name and number, then hands it to the
        // manager.
        OCRInfo ocrInfo = new OCRInfo();
        ocrInfo.name = name;
        ocrInfo.num = idNum;
        VerifySdkManager.getInstance().setOcrInfo(ocrInfo);
    }
}
