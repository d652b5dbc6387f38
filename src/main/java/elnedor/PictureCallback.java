/*
 * Receives the captured bitmap, stores it on the activity, shows progress, then keeps only the
 * part under the on-screen mask rectangle and scales it with scaleBitmap and 800. The crop is
 * given as fractions of the mask view, so it fits a bitmap of any pixel size.
 */
package elnedor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;
import com.veldavan.face.ocr.ui.widget.RectMaskView;

import unnamed.CommonUtils;
import unnamed.TakePhotoCallback;

public class PictureCallback implements TakePhotoCallback {
    public final OcrTakePhotoActivity activity;

    public PictureCallback(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakenPicture(Bitmap bitmap) {
        this.activity.takenBitmap = bitmap;
        this.activity.setProgressVisible(true);
        RectMaskView mRectMaskView = this.activity.findViewById(R.id.ocr_take_photo_rect_mask);
        int width = mRectMaskView.getWidth();
        int height = mRectMaskView.getHeight();
        int left = (int) mRectMaskView.getRectLeft();
        int top = (int) mRectMaskView.getRectTop();
        int rectWidth = (int) mRectMaskView.getRectWidth();
        int rectHeigth = (int) mRectMaskView.getRectHeigth();
        // Mask rectangle as fractions of the mask view size.
        RectF rectF = new RectF();
        // Example: a 1000x2000 view with the rect at (100, 400) sized 800x500 gives left 0.1, top
        // 0.2, right 0.9, bottom 0.45. The view must be laid out first, since a zero width or
        // height makes these divisions infinite or NaN.
        rectF.left = left / (float)width;
        rectF.top = top / (float)height;
        rectF.right = rectF.left + rectWidth / (float)width;
        rectF.bottom = rectF.top + rectHeigth / (float)height;
        this.activity.resultBitmap = CommonUtils.scaleBitmap(CommonUtils.cropBitmap(this.activity.takenBitmap,
                rectF), 800);
    }
}
