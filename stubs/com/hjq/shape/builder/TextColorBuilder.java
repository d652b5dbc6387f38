// Stand-in for com.hjq.shape.builder.TextColorBuilder of the ShapeView library
// (com.github.getActivity:ShapeView), which is not served. It keeps the members the app calls,
// under the names the app calls them: a text colour, or a gradient over the text, and an outline
// drawn around the letters.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.hjq.shape.span.TextStyleSpan;

public final class TextColorBuilder {

    private final TextView mTextView;

    private int mTextColor;
    private int[] mGradientColors;
    private int mGradientDirection;
    private int mOutlineColor;
    private int mOutlineWidth;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
        mTextColor = textView.getTextColors().getDefaultColor();
    }

    /** Plain text colour; it replaces a gradient. */
    public TextColorBuilder setDefaultColor(int color) {
        mTextColor = color;
        mGradientColors = null;
        return this;
    }

    /** Gradient over the text, from the start colour to the end colour. */
    public TextColorBuilder setTwoStateColors(int startColor, int endColor) {
        mGradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** 0: left to right, 1: top to bottom. */
    public TextColorBuilder setGradientDirection(int direction) {
        mGradientDirection = direction;
        return this;
    }

    public TextColorBuilder setOutlineColor(int color) {
        mOutlineColor = color;
        return this;
    }

    /** Outline width, in pixels. */
    public TextColorBuilder setOutlineWidth(int width) {
        mOutlineWidth = width;
        return this;
    }

    public boolean isTextStyleEnabled() {
        return mGradientColors != null || (mOutlineColor != 0 && mOutlineWidth > 0);
    }

    /** The text with one span over its whole length that draws the gradient and the outline. */
    public SpannableString buildTextSpannable(CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (TextStyleSpan old : spannable.getSpans(0, spannable.length(), TextStyleSpan.class)) {
            spannable.removeSpan(old);
        }
        int outlineWidth = mOutlineColor != 0 ? mOutlineWidth : 0;
        spannable.setSpan(new TextStyleSpan(mGradientColors, mGradientDirection, mOutlineColor, outlineWidth),
                0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Applies the colour to the view, and the gradient and outline to its current text. */
    public void intoTextColor() {
        mTextView.setTextColor(ColorStateList.valueOf(mTextColor));
        if (isTextStyleEnabled()) {
            mTextView.setText(buildTextSpannable(mTextView.getText()));
        }
    }

    public void applyStyle() {
        intoTextColor();
    }
}
