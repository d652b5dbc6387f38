// Stand-in for DKVideoPlayer's VodControlView (com.dueeeke.videocontroller, not served): the bottom bar
// with the full-screen button and the total time.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.dueeeke.videocontroller.R;

public class VodControlView extends FrameLayout {

    public VodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
    }
}
