// Stand-in for OcrGuideBaseActivity of the renamed face-verify SDK's OCR module (not served): the
// members its listeners call. No OCR runs and no camera starts; an error or exit finishes the screen.
package com.veldavan.face.ocr.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.veldavan.face.ui.overlay.CommAlertOverlay;

public class OcrGuideBaseActivity extends Activity {
    public long lastClickTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void startOcr() {
    }

    public void showError(String errorCode) {
        finish();
    }

    public void showAlert(boolean exit, CommAlertOverlay.Callback callback) {
    }

    public void exitOcr() {
        finish();
    }

    public void setStartEnabled(boolean enabled) {
    }

    public static void stopCamera(OcrGuideBaseActivity activity) {
    }
}
