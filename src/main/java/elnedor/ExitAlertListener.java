/*
 * Alert callback for the OCR guide screen: confirming ends the flow by passing errorCode6001 to
 * the activity's showError, while cancelling does nothing.
 */
package elnedor;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

import unnamed.VerifyConstants;

public class ExitAlertListener implements CommAlertOverlay.Callback {
    public final OcrGuideBaseActivity activity;

    public ExitAlertListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        activity.showError(VerifyConstants.ErrorCodes.errorCode6001);
    }
}
