package com.telvoro.app.im.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.RecyclableDrawable;

/**
 * An image view that notifies {@link RecyclableDrawable} instances when they are
 * set on it (true) or replaced (false).
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the flag to a {@link RecyclableDrawable}; the layers of a
     * {@link LayerDrawable} are handled recursively.
     */
    public static void setRecyclingRecursive(Drawable d, boolean recycling) {
        if (d instanceof RecyclableDrawable) {
            ((RecyclableDrawable) d).setRecycling(recycling);
        } else if (d instanceof LayerDrawable) {
            // recurse
            LayerDrawable layerDrawable = (LayerDrawable) d;
            for (int i = 0, count = layerDrawable.getNumberOfLayers(); i < count; i++) {
                setRecyclingRecursive(layerDrawable.getDrawable(i), recycling);
            }
        }
    }

    /**
     * Clears the drawable when the view is detached, so the current drawable is
     * notified that it was replaced.
     */
    @Override
    public void onDetachedFromWindow() {
        // we pass null.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    /**
     * Replacing the image.
     * The new drawable is notified with true, the old one with false.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        final Drawable oldDrawable = getDrawable();
        super.setImageDrawable(drawable);
        setRecyclingRecursive(drawable, true);
        setRecyclingRecursive(oldDrawable, false);
    }

}
