// Stand-in for OcrIdentityNetErrorOverlay of the renamed face-verify SDK's OCR module (not served):
// only the Callback that the code implements.
package com.veldavan.face.ocr.ui.overlay;

public class OcrIdentityNetErrorOverlay {
    public interface Callback {
        void onCancel();
    }
}
