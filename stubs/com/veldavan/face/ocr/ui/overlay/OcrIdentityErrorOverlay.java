// Stand-in for OcrIdentityErrorOverlay of the renamed face-verify SDK's OCR module (not served):
// only the Callback that the code implements.
package com.veldavan.face.ocr.ui.overlay;

public class OcrIdentityErrorOverlay {
    public interface Callback {
        void onDismiss();
    }
}
