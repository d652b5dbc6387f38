/*
 * Starts OCR on a click unless the last accepted click was too recent, keeping the timestamp on
 * the activity so every listener built on that activity shares one two-second window.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class DebouncedClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public DebouncedClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignore clicks within two seconds of the last accepted one.
        if (currentTime - activity.lastClickTime > 2000) {
            activity.lastClickTime = System.currentTimeMillis();
            activity.startOcr();
        }
    }
}
