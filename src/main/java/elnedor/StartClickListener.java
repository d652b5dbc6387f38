/*
 * On any click, enables the start control through setStartEnabled(true); this listener never
 * disables it.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class StartClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public StartClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setStartEnabled(true);
    }
}
