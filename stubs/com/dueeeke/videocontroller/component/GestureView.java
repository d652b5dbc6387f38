// Stand-in for DKVideoPlayer's GestureView (com.dueeeke.videocontroller, not served): an empty control layer.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

public class GestureView extends FrameLayout {

    public GestureView(Context context) {
        super(context);
    }
}
