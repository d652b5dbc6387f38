/*
 * An image view that can draw a play icon centered over its image to mark video content. The icon
 * is decoded from resources on the first draw that needs it, scaled to 100 by 100 pixels and kept
 * for later draws. It is recycled when the view leaves the window. Path, watermark and offsets are
 * stored for callers, and each constructor starts the offsets at the dp_4 dimension.
 */
package com.telvoro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.yuan.basemodule.R;

import unnamed.FileUtils2;

public class VideoImageView extends AppCompatImageView {
    public boolean showPlayButton = false;
    public Bitmap playIcon = null;
    public Bitmap watermark = null;
    public String path;
    public float offsetX, offsetY;

    public VideoImageView(Context context) {
        super(context);
        offsetX = getResources().getDimension(R.dimen.dp_4);
        offsetY = getResources().getDimension(R.dimen.dp_4);
    }

    public void setWatermarkBmp(Bitmap bmp) {
        this.watermark = bmp;
    }


    /**
     * Scales by newWidth/width and newHeight/height with filtering; e.g. taking a 200x150 bitmap
     * to 100x100 uses factors 0.5 and about 0.667.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        return newBM;
    }

    /**
     * The order is y first, then x.
     */
    public void setOffset(float offsetY, float offsetX) {
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }


    public void setVideo(boolean isVideo) {
        this.showPlayButton = isVideo;
        requestLayout();
    }

    /**
     * Shows the play button only when FileUtils2.hasMarkedMimeType returns true for the path.
     */
    public void setVideo(String path) {
        this.showPlayButton = FileUtils2.hasMarkedMimeType(path);
        requestLayout();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isShowPlayButton() {
        return showPlayButton;
    }

    @Override
    public void onDetachedFromWindow() {
        // Recycled to free its memory; onDraw decodes it again if the view is drawn after being
        // reattached.
        if (playIcon != null) {
            playIcon.recycle();
            playIcon = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPlayButton) {
            if (playIcon == null) {
                playIcon = BitmapFactory.decodeResource(getResources(), R.drawable.movie_play);
                // The decoded icon is replaced by a 100 by 100 pixel copy, so its drawn size is
                // fixed in pixels.
                playIcon = scaleBitmap(playIcon, 100, 100);
            }
            // Centering uses integer division: on a 301 by 200 canvas the 100-pixel icon is drawn
            // at (100, 50).
            canvas.drawBitmap(playIcon, (canvas.getWidth() - playIcon.getWidth()) / 2, (canvas.getHeight() - playIcon.getHeight()) / 2, null);
        }
    }


    public VideoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        offsetX = getResources().getDimension(R.dimen.dp_4);
        offsetY = getResources().getDimension(R.dimen.dp_4);

    }

    public VideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        offsetX = getResources().getDimension(R.dimen.dp_4);
        offsetY = getResources().getDimension(R.dimen.dp_4);
    }
}
