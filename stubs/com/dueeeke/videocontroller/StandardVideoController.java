// Stand-in for DKVideoPlayer's StandardVideoController (com.dueeeke.videocontroller, not served):
// holds the control views it is given and answers a long press.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class StandardVideoController extends FrameLayout {

    public interface OnLongPressListener {
        void onLongPress();
    }

    private boolean locked;
    private boolean enableInNormal;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(View... components) {
        for (View component : components) {
            addView(component);
        }
    }

    /**
     * This stub only stores the flag and never reads it, whereas DKVideoPlayer uses it to enable
     * gestures outside full screen.
     */
    public void setEnableInNormal(boolean enableInNormal) {
        this.enableInNormal = enableInNormal;
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        setOnLongClickListener(listener == null ? null : v -> {
            listener.onLongPress();
            return true;
        });
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
