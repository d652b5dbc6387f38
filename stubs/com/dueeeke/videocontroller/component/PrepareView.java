// Stand-in for DKVideoPlayer's PrepareView (com.dueeeke.videocontroller, not served): the cover image
// shown before playback.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PrepareView extends FrameLayout {

    private final ImageView mThumb;

    public PrepareView(Context context) {
        super(context);
        mThumb = new ImageView(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getmThumb() {
        return mThumb;
    }
}
