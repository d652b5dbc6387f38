/*
 * Lays a status panel over the page that is inflated the first time it is needed and is afterwards
 * only toggled between visible and invisible. show builds the panel on first use and makes it
 * visible, and hide and isShow work on that same panel. A tap anywhere on the panel goes to the
 * retry listener, and the icon and hint setters write into the panel's views.
 */
package com.telvoro.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvoro.common.R;

/**
 * Hint layer laid over a page's content: loading, empty and error states, with a retry on tap.
 */
public final class StatusLayout extends FrameLayout {

    private ViewGroup mMainLayout;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (mMainLayout == null) {
            mMainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.status_layout, this, false);
            // The listener is read at tap time, so setOnRetryListener works whether it is called
            // before or after the panel is built.
            mMainLayout.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            addView(mMainLayout);
        }
        if (isShow()) {
            return;
        }
        mMainLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        if (mMainLayout == null || !isShow()) {
            return;
        }
        mMainLayout.setVisibility(INVISIBLE);
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        if (mMainLayout == null) {
            // Showing and then hiding builds the panel without leaving it on screen, so an icon
            // can be set before the first show.
            show();
            hide();
        }
        ImageView iconView = mMainLayout.findViewById(R.id.iv_status_icon);
        iconView.setImageDrawable(drawable);
        // A null drawable hides the icon with GONE, so it takes no room in the panel.
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setHint(CharSequence text) {
        TextView textView = mMainLayout.findViewById(R.id.tv_status_text);
        textView.setText(text == null ? "" : text);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
