/*
 * Wraps the activity's static takePhotoDelayed in a Runnable, so the call can be scheduled like
 * any other task.
 */
package elnedor;

import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class TakePhotoRunnable implements Runnable {
    public final OcrTakePhotoActivity activity;

    public TakePhotoRunnable(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OcrTakePhotoActivity.takePhotoDelayed(activity);
    }
}
