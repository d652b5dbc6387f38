package com.telvoro.view.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yuan.basemodule.R;

import unnamed.ao2;
import unnamed.bo2;
import unnamed.f53;
import unnamed.yn2;
import unnamed.zn2;

/**
 * @描述: 正在加载
 */
public class LoadingHeader extends RelativeLayout implements yn2 {

    public ProgressBar progressBar;

    public LoadingHeader(Context context) {
        super(context);
        initView(context);
    }

    public LoadingHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        setGravity(Gravity.CENTER);

        this.progressBar = new ProgressBar(context);
        Drawable animated = ContextCompat.getDrawable(context, R.drawable.loading_progress_anim);
        progressBar.setIndeterminateDrawable(animated);
        progressBar.setIndeterminate(true);
        addView(progressBar);
        RelativeLayout.LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.width = (int) context.getResources().getDimension(R.dimen.dp_16);
        lp.height = (int) context.getResources().getDimension(R.dimen.dp_16);
        lp.topMargin = (int) context.getResources().getDimension(R.dimen.dp_16);
        lp.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_16);
        progressBar.setLayoutParams(lp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public f53 getSpinnerStyle() {
        return f53.new__2;
    }

    @Override
    public boolean case__3() {
        return false;
    }

    @Override
    public void new__2(float percent, int offset, int offsetMax) {

    }

    @Override
    public void for__3(ao2 layout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public int goto__2(ao2 layout, boolean success) {
        return 0;
    }

    @Override
    public void catch__2(ao2 refreshLayout, bo2 oldState, bo2 newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case Refreshing:
                break;
            case ReleaseToRefresh:
                break;
            default:
                break;
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void try__2(zn2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void if__4(@NonNull ao2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void this__3(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }
}
