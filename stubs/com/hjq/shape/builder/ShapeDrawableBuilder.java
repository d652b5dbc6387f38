// Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder of the ShapeView library
// (com.github.getActivity:ShapeView), which is not served. It keeps the members the app calls,
// under the names the app calls them: they set the corner radius, solid colour or gradient and the
// stroke of a GradientDrawable and put it behind the view.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View mView;

    private float mRadius;
    private int mSolidColor;
    private int[] mSolidGradientColors;
    private int mStrokeColor;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    /** Corner radius, in pixels. */
    public ShapeDrawableBuilder setRadius(float radius) {
        mRadius = radius;
        return this;
    }

    /** Solid fill colour; it replaces a gradient fill. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder solidColor(int color) {
        return setSolidColor(color);
    }

    /** Fill that runs from the start colour on the left to the end colour on the right. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mSolidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder borderColor(int color) {
        return setStrokeColor(color);
    }

    /** Stroke width, in pixels. */
    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(mRadius);
        if (mSolidGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    /** Builds the drawable from the values set so far and makes it the view's background. */
    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }

    public void create() {
        intoBackground();
    }

    public void build() {
        intoBackground();
    }
}
