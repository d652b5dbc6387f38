/*
 * Disables the shutter button and asks the camera to capture, handing the picture to a new
 * PictureCallback bound to the same activity.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

import unnamed.CameraInterface;

public class TakePhotoClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView button;

    public TakePhotoClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Disabled before the checks, so with no camera view or camera interface the tap ends with
        // the button off and no capture requested.
        button.setEnabled(false);
        CameraSurfaceView cameraView = activity.cameraView;
        if (cameraView != null) {
            CameraInterface mCameraInterface = cameraView.getCameraInterface();
            if (mCameraInterface != null) {
                mCameraInterface.takePhoto(new PictureCallback(activity));
            }
        }
    }
}
