/*
 * A text view whose compound drawables can all be forced to one size. setDrawableSize stores the
 * size and re-applies the current drawables. The overridden setCompoundDrawables passes each
 * drawable through limitSize before handing them on.
 */
package com.telvoro.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.hjq.shape.view.ShapeTextView;

/**
 * desc   : 可限定 Drawable 大小的 TextView
 */
public class DrawableTextView extends ShapeTextView {

    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 限定 Drawable 大小
     */
    public void setDrawableSize(int width, int height) {
        mDrawableWidth = width;
        mDrawableHeight = height;
        Drawable[] drawables = getCompoundDrawables();
        // Re-setting the same drawables runs them through limitSize with the new size.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        limitSize(left);
        limitSize(top);
        limitSize(right);
        limitSize(bottom);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    private void limitSize(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // A fixed size needs both sides to be positive. Otherwise a drawable without bounds gets
        // its intrinsic size, since setCompoundDrawables draws with whatever bounds a drawable
        // already has.
        if (mDrawableWidth > 0 && mDrawableHeight > 0) {
            drawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight);
        } else if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}
