// Stand-in for DKVideoPlayer's CompleteView (com.dueeeke.videocontroller, not served): an empty control layer.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

public class CompleteView extends FrameLayout {

    public CompleteView(Context context) {
        super(context);
    }
}
