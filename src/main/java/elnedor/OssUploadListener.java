/*
 * Turns upload results into activity reactions: a rejected access key shows errorCode6003 at once,
 * any other failure is logged and posted to the activity's handler, and a complete success is
 * posted when the queue finishes. Both per-file callbacks return false.
 */
package elnedor;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

import unnamed.ErrorHandler;
import unnamed.LogLevel;
import unnamed.UploadQueue;
import unnamed.VerifyConstants;

public class OssUploadListener implements UploadQueue.UploadListener {
    public final OcrGuideBaseActivity activity;

    public OssUploadListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onUploadSuccess(int idx, String fileName, String url) {
        return false;
    }

    @Override
    public boolean onUploadError(int idx, String fileName, String objectKey, String errMsg) {
      // Compared case-insensitively, so "invalidaccesskeyid" matches too; a null errMsg falls
      // through to the logging branch.
      if ("InvalidAccessKeyId".equalsIgnoreCase(errMsg)) {
        activity.showError(VerifyConstants.ErrorCodes.errorCode6003);
      } else {
        ErrorHandler.getInstance()
            .log(LogLevel.LOG_ERROR, "ossUploadFileError", "idx", "" + idx, "fileName", objectKey, "errMsg", errMsg);
        // Upload failed.
        activity.handler.sendEmptyMessage(1002);
      }
        return false;
    }

    @Override
    public void onFinish(int successNum, int total) {
        // A partial result, such as 3 of 4, posts nothing here; failed files have already been
        // reported one by one.
        if (successNum == total) {
            // All uploads succeeded.
            activity.handler.sendEmptyMessage(1001);
        }
    }
}
