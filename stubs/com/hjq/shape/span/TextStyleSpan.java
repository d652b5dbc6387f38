// Stand-in for the text spans of the ShapeView library (com.github.getActivity:ShapeView), which is
// not served: draws the text with an optional outline under it and an optional gradient fill.
package com.hjq.shape.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public final class TextStyleSpan extends ReplacementSpan {

    private final int[] mGradientColors;
    private final int mGradientDirection;
    private final int mOutlineColor;
    private final int mOutlineWidth;

    public TextStyleSpan(int[] gradientColors, int gradientDirection, int outlineColor, int outlineWidth) {
        mGradientColors = gradientColors;
        mGradientDirection = gradientDirection;
        mOutlineColor = outlineColor;
        mOutlineWidth = outlineWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end)) + mOutlineWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float left = x + mOutlineWidth / 2f;
        if (mOutlineWidth > 0) {
            Paint outline = new Paint(paint);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeJoin(Paint.Join.ROUND);
            outline.setStrokeWidth(mOutlineWidth);
            outline.setColor(mOutlineColor);
            outline.setShader(null);
            canvas.drawText(text, start, end, left, y, outline);
        }
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        if (mGradientColors != null) {
            float width = fill.measureText(text, start, end);
            fill.setShader(mGradientDirection == 1
                    ? new LinearGradient(0, top, 0, bottom, mGradientColors, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(left, 0, left + width, 0, mGradientColors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawText(text, start, end, left, y, fill);
    }
}
