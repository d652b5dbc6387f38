/*
 * An ImageView that scales itself to 90% on both axes while pressed and back to full size on
 * release.
 */
package com.telvoro.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * desc   : 按下时缩小的 ImageView
 */
public class ScaleImageView extends AppCompatImageView {

    /** 按下时的缩放比例 */
    private static final float PRESSED_SCALE = 0.9f;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // View.setPressed calls this on each pressed change. Scaling works around the pivot, which
        // is the view's centre by default, so the image shrinks in place.
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
