// Stand-in for com.tuo.customview.VerificationCodeView (a code-entry view library that is not served):
// a row of digit boxes over a hidden EditText; reports each digit typed and each one deleted.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows six boxes over a transparent, cursorless number field capped at six characters; after each
 * text change the text is copied into the boxes, and the listener is told whether the text grew or
 * shrank. A click anywhere on the view focuses the field and asks for the soft keyboard.
 */
public class VerificationCodeView extends FrameLayout {

    /** Told when a digit has been typed ({@link #inputComplete()}) or deleted ({@link #deleteContent()}). */
    public interface InputCompleteListener {
        /** A digit was deleted. */
        void deleteContent();

        /** A digit was typed. */
        void inputComplete();
    }

    private static final int DEFAULT_COUNT = 6;

    private final LinearLayout boxLayout;
    private final EditText editText;
    private final TextView[] boxes;
    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In this stub the attrs go only to the superclass, so no layout attribute changes the
        // count, size or colours of the boxes.
        int size = dp(44);
        int margin = dp(6);
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER);
        boxes = new TextView[DEFAULT_COUNT];
        for (int i = 0; i < boxes.length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable background = new GradientDrawable();
            background.setStroke(dp(1), Color.GRAY);
            background.setCornerRadius(dp(4));
            box.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            boxLayout.addView(box, params);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DEFAULT_COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContent(s);
                if (listener != null) {
                    if (s.length() > before) {
                        listener.inputComplete();
                    } else if (s.length() < before) {
                        listener.deleteContent();
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }

    private void showContent(CharSequence content) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
    }

    private void showKeyboard() {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
