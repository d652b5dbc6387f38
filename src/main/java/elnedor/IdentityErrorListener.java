/*
 * Callback for the identity error overlay whose onDismiss is empty, so closing that overlay leaves
 * the activity's state unchanged.
 */
package elnedor;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ocr.ui.overlay.OcrIdentityErrorOverlay;

public class IdentityErrorListener implements OcrIdentityErrorOverlay.Callback {
    public final OcrGuideBaseActivity activity;

    public IdentityErrorListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
