// Stand-in for com.jaren.lib.view.LikeView of the LikeView library (com.jaren:likeview), which is not served;
// it keeps the checked (liked) state and draws no heart animation.
package com.jaren.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LikeView extends View {

    private boolean mChecked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setCheckedWithoutAnimator(boolean checked) {
        mChecked = checked;
        setSelected(checked);
    }

    public void toggle() {
        setCheckedWithoutAnimator(!mChecked);
    }
}
