/*
 * Disables the given button, then calls the activity's static resetPhoto, so further taps on that
 * button are ignored until it is enabled again.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class ResetClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView button;

    public ResetClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.setEnabled(false);
        OcrTakePhotoActivity.resetPhoto(activity);
    }
}
