// Stand-in for OcrTakePhotoActivity of the renamed face-verify SDK's OCR module (not served): the
// members its listeners call. It starts no camera and takes no photo.
package com.veldavan.face.ocr.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.veldavan.face.camera.CameraSurfaceView;

public class OcrTakePhotoActivity extends Activity {
    public Bitmap takenBitmap;
    public Bitmap resultBitmap;
    public boolean sharkOpen;
    public CameraSurfaceView cameraView;

    public void setProgressVisible(boolean visible) {
    }

    public static void resetPhoto(OcrTakePhotoActivity activity) {
        activity.takenBitmap = null;
        activity.resultBitmap = null;
    }

    public static void backToPreview(OcrTakePhotoActivity activity) {
    }

    public static void setShark(OcrTakePhotoActivity activity, boolean open) {
        activity.sharkOpen = open;
    }

    public static void takePhotoDelayed(OcrTakePhotoActivity activity) {
    }
}
