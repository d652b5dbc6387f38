/*
 * Handles the user cancelling the network error overlay: it logs the cancel at info level, then
 * ends the flow through showError with a code chosen from the errorType given at construction.
 */
package elnedor;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay;

import unnamed.ErrorHandler;
import unnamed.LogLevel;
import unnamed.VerifyConstants;

public class NetErrorListener implements OcrIdentityNetErrorOverlay.Callback {
    public final OcrGuideBaseActivity activity;
    public final String errorType;

    public NetErrorListener(OcrGuideBaseActivity activity, String errorType) {
        this.activity = activity;
        this.errorType = errorType;
    }

    @Override
    public void onCancel() {
      ErrorHandler.getInstance()
          .log(LogLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
      // Only an errorType equal to errorCode1028 passes through unchanged; any other value, null
      // included, maps to errorCode6002, because equals is called on the constant.
      String errorCode = VerifyConstants.ErrorCodes.errorCode1028.equals(errorType)
          ? VerifyConstants.ErrorCodes.errorCode1028
          : VerifyConstants.ErrorCodes.errorCode6002;
      activity.showError(errorCode);
    }
}
