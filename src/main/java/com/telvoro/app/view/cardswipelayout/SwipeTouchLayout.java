/*
 * Wraps a card's content and takes the touch stream away from its children once a drag passes the
 * platform touch slop, then forwards moves and the release to an OnSwipeTouchListener.
 * onInterceptTouchEvent records the down point and decides when to take the gesture over, after
 * which onTouchEvent receives the moves. The swiping flag is shared by the two methods and is
 * reset on each down.
 */
package com.telvoro.app.view.cardswipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwipeTouchLayout extends FrameLayout {

    public float downX;
    public float downY;
    public OnSwipeTouchListener swipeListener;
    public boolean swiping;

    public SwipeTouchLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = ev.getX();
                downY = ev.getY();
                if (swipeListener != null) {
                    swipeListener.onTouchDown(ev);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // This is the straight-line distance from the down point: dx 6 and dy 8 give 10,
                // which crosses a slop of 8 even though neither axis alone does.
                double distance = Math.sqrt(dx * dx + dy * dy);
                // Once swiping is set, later moves are intercepted without checking the distance
                // again.
                if (swiping || Math.abs(distance) >= ViewConfiguration.get(getContext())
                        .getScaledTouchSlop()) {
                    swiping = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // Intercepting the release only after a swipe leaves a plain tap with the child
                // that received it.
                return swiping;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (swipeListener != null) {
                    swipeListener.onTouchMove(this, event);
                }
                // Every move that reaches this view is consumed and forwarded, whether or not the
                // slop was crossed.
                return true;
            case MotionEvent.ACTION_UP:
                if (swipeListener != null) {
                    swipeListener.onTouchUp(event);
                }
                return swiping;
        }
        // Down events land here when no child takes them; View consumes them only for clickable
        // views, and CardLayoutManager marks each card clickable, so the rest of the gesture
        // reaches this layout.
        return super.onTouchEvent(event);
    }

    public void setSwipeTouchListener(OnSwipeTouchListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface OnSwipeTouchListener {
        void onTouchUp(MotionEvent event);

        void onTouchDown(MotionEvent event);

        void onTouchMove(View touchView, MotionEvent event);
    }
}
