/*
 * An EditText that shows a clear icon at its end edge while it has focus and holds text, and
 * empties the text when that icon is tapped. Focus changes and text changes both recompute the
 * icon through setClearIconVisible. onTouchEvent checks whether a finger lifted over the icon's
 * area.
 */
package com.telvoro.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * desc   : 带清除按钮的 EditText：有焦点且有内容时在右边显示清除图标，点击清空内容
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // mutate gives this field its own drawable state, so the bounds set here do not change
            // the same icon shown elsewhere.
            mClearDrawable = mClearDrawable.mutate();
            // The icon is sized to the text size, so it scales with the text.
            int size = (int) getTextSize();
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = visible ? mClearDrawable : null;
        // Index 2 of the relative drawables is the end one. Skipping when it already matches
        // avoids resetting the drawables on every keystroke.
        if (drawables[2] == end) {
            return;
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int x = (int) event.getX();
            int width = end.getBounds().width();
            // In right-to-left layouts the end icon is on the left. For example, in a 600 px wide
            // field with 30 px of right padding and a 48 px icon, a lift at x > 522 counts as a
            // tap on the icon.
            boolean touched = rtl
                    ? x < getPaddingLeft() + width
                    : x > getWidth() - getPaddingRight() - width;
            if (touched) {
                // Clearing fires onTextChanged, which hides the icon again while the field is
                // focused.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Editable text = getText();
        setClearIconVisible(hasFocus && text != null && text.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
