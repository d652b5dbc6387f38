// Stand-in for com.hjq.bar.ITitleBarStyle (TitleBar library, not served): the defaults every title bar starts with.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getBackIcon(Context context);
}
