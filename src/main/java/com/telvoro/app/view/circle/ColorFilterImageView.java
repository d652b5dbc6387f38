/*
 * Image view that tints itself gray with a multiply filter while a finger is down and clears the
 * tint on release or cancel. It registers itself as its own touch listener while it is being
 * constructed.
 */
package com.telvoro.app.view.circle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvoro.view.VideoImageView;

public class ColorFilterImageView extends VideoImageView implements View.OnTouchListener {

    public ColorFilterImageView(Context context) {
        this(context, null);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // MULTIPLY with gray darkens every pixel as press feedback.
                setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Applies a fully transparent color filter, which removes the visible tint.
                this.setColorFilter(0);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click and long-click
        // handling still runs.
        return false;
    }
}
