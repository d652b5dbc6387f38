/*
 * Toggles by passing the negation of sharkOpen to setShark, then reads sharkOpen back for the
 * camera view and for the icon, so both follow the value the activity now holds.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class SharkToggleListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;

    public SharkToggleListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OcrTakePhotoActivity.setShark(activity, !activity.sharkOpen);
        activity.cameraView.setSharkOpen(activity.sharkOpen);
        ImageView sharkImage = activity.findViewById(R.id.ocr_close_shark_img);
        // The icon view may be absent from the layout; the state change above applies either way.
        if (null != sharkImage) {
            sharkImage.setImageResource(activity.sharkOpen
                ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }
    }
}
