/*
 * On a click, asks the activity to show an alert and calls exitOcr only when the user confirms;
 * cancelling leaves the OCR flow running.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

public class ExitClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public ExitClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The callback is built anew on each click and captures this listener's activity, so the
        // confirm acts on the screen that showed the alert.
        activity.showAlert(true, new CommAlertOverlay.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                activity.exitOcr();
            }
        });
    }
}
