// Stand-in for DKVideoPlayer's ErrorView (com.dueeeke.videocontroller, not served): an empty control layer.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

public class ErrorView extends FrameLayout {

    public ErrorView(Context context) {
        super(context);
    }
}
