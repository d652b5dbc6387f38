// Stand-in for CommAlertOverlay of the renamed face-verify SDK (com.veldavan.face.ui.overlay, not served):
// only the Callback that the code implements.
package com.veldavan.face.ui.overlay;

public class CommAlertOverlay {
    public interface Callback {
        void onCancel();

        void onConfirm();
    }
}
