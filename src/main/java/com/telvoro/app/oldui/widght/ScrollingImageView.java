/*
 * Fills the view with repeated copies of one resource bitmap along a single axis and, while
 * animating, shifts them by speed pixels every frame to give an endless scroll. The constructor
 * reads the attributes, decodes the bitmap, caches its size through updateBitmapSize and then
 * starts the animation. Each onDraw pulls the shared offset field back into range, tiles the
 * bitmap from that offset to the clip edge, moves the offset and posts the next frame. The cached
 * sizes drive all tiling, so updateBitmapSize has to run again whenever the public bitmap field is
 * replaced.
 */
package com.telvoro.app.oldui.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.telvoro.app.R;

public class ScrollingImageView extends View {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static final int DIRECTION_BACKWARD = 0;
    public static final int DIRECTION_FORWARD = 1;

    public Bitmap bitmap;
    public int speed;

    public int orientation = ORIENTATION_VERTICAL;
    public int direction = DIRECTION_BACKWARD;
    public Rect clipBounds = new Rect();
    public boolean isAnimating;
    public int offset = 0;
    public int imageWidth = 0;
    public int imageHeight = 0;


    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the ParallaxView styleable array, and the finally
        // block recycles the typed array even when a read or the decode throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParallaxView, 0, 0);

        try {
            // Speed falls back to 10 px per frame when the attribute is absent.
            speed = ta.getDimensionPixelSize(2, 10);
            bitmap = BitmapFactory.decodeResource(getResources(),
                    ta.getResourceId(3, 0));
            orientation = ta.getInteger(0, ORIENTATION_VERTICAL);
            direction = ta.getInteger(1, DIRECTION_BACKWARD);
        } finally {
            ta.recycle();
        }

        updateBitmapSize();
        startAnimation();
    }

    public final void updateBitmapSize() {
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();

        if (direction == DIRECTION_FORWARD) {
            // Forward scrolling starts one whole image length before the origin so the offset can
            // grow toward 0; a 100 px tall image starts at -100.
            this.offset = orientation == ORIENTATION_VERTICAL ? -imageHeight : -imageWidth;
        }
    }

    /**
     * Starts the animation of the image.
     */
    public void startAnimation() {
        if (!isAnimating) {
            isAnimating = true;
            // The flag guard keeps repeated calls from queueing extra frames; one posted
            // invalidation is enough, because onDraw reposts itself while the flag stays set.
            postInvalidateOnAnimation();
        }
    }

    /**
     * This stops the animation of the image.
     */
    public void stopAnimation() {
        if (isAnimating) {
            isAnimating = false;
            // With the flag cleared, the next onDraw neither moves the offset nor posts another
            // frame, so the loop ends after this last redraw.
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height always follows the bitmap, whatever the height spec allows, while the width
        // takes the full spec size.
        int height = bitmap.getHeight();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        canvas.getClipBounds(clipBounds);

        int offset = this.offset;

        if (orientation == ORIENTATION_VERTICAL) {

            // Pulls a far negative offset back by whole image lengths so tiling starts near the
            // edge: with a 100 px image, -250 becomes -250 + 2 * 100 = -50, and tiles are then
            // drawn at -50, 50, 150 and so on.
            if (offset < -imageHeight) {
                int height = (int) Math.floor((float) Math.abs(offset) / (float) imageHeight);
                this.offset += (height * imageHeight);
                offset = this.offset;
            }

            // Tiles are added until the next one would start past the clipped area, so a view
            // longer than the image gets as many copies as it needs.
            while (offset < clipBounds.height()) {
                canvas.drawBitmap(bitmap, 0, resolveY(imageHeight, offset), null);
                offset += imageHeight;
            }
        } else {

            if (offset < -imageWidth) {
                int width = (int) Math.floor((float) Math.abs(offset) / (float) imageWidth);
                this.offset += (width * imageWidth);
                offset = this.offset;
            }

            while (offset < clipBounds.width()) {
                canvas.drawBitmap(bitmap, resolveX(imageWidth, offset), 0, null);
                offset += imageWidth;
            }
        }

        if (isAnimating) {
            if (direction == DIRECTION_BACKWARD) {
                // Backward motion only decreases the field; the range check at the top of the next
                // onDraw brings it back.
                this.offset -= speed;
            } else {
                this.offset += speed;

                // Forward motion wraps once the offset passes 0: a 100 px image at speed 10 runs
                // -100, -90, ... 0, 10 and then resets to -100.
                if (this.offset > 0) {
                    this.offset = orientation == ORIENTATION_VERTICAL ? -imageHeight : -imageWidth;
                }
            }

            postInvalidateOnAnimation();
        }
    }

    // A negative speed mirrors the position inside the clip bounds.
    public final float resolveX(int width, int x) {
        // With a negative speed and a 300 px clip width, a 100 px tile at x = -50 is drawn at 300
        // - 100 + 50 = 250.
        return speed < 0 ? clipBounds.width() - width - x : x;
    }

    public final float resolveY(int height, int y) {
        return speed < 0 ? clipBounds.height() - height - y : y;
    }
}
