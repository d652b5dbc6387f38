// Stand-in for DKVideoPlayer's PlayerUtils (com.dueeeke.videoplayer, not served): called members only.
package com.dueeeke.videoplayer.util;

import android.content.Context;

public final class PlayerUtils {

    private PlayerUtils() {}

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
