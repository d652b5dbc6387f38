/*
 * Supplies a refresh-layout header that shows only a centered, indeterminate spinner with an
 * animated drawable. Both constructors build the spinner through initView, and getView hands the
 * layout itself to the refresh layout. Every drag, state and animation callback leaves the view
 * unchanged, so the spinner looks the same at any pull distance or state.
 */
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

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * @描述: 正在加载
 */
public class LoadingHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Created by initView during construction.
     */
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
        // Centers the single spinner child inside the header.
        setGravity(Gravity.CENTER);

        this.progressBar = new ProgressBar(context);
        Drawable animated = ContextCompat.getDrawable(context, R.drawable.loading_progress_anim);
        progressBar.setIndeterminateDrawable(animated);
        progressBar.setIndeterminate(true);
        // The spinner is added before its layout params are read because addView gives it default
        // RelativeLayout params. Reading them first would return null, and the cast and field
        // writes would fail.
        addView(progressBar);
        RelativeLayout.LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // getDimension returns pixels as a float, which is truncated here. The same dimension sets
        // the size and the top and bottom margins, so a header that wraps its content is three
        // times that value tall, plus padding.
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
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false declines horizontal drag reports, which matches the empty
        // onHorizontalDrag.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returns zero as the finish duration, so no extra time is added after a refresh ends.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Every case breaks without acting, so no state change alters the header.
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
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returns false whatever the arguments and starts no animation.
        return false;
    }
}
