/*
 * Draws a dashed line along one axis of the view, made of segments lineWidth long and lineHeight
 * thick, separated by gaps of dashWidth. Sizes, color and orientation are read from XML attributes
 * once, in init, into fields and the shared paint. onMeasure records the padded content size, and
 * the draw loops stop at that size. The orientation value chooses both the measured shape and
 * which draw method steps along which axis.
 */
package com.telvoro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yuan.basemodule.R;

import unnamed.StringDecoder;

/**
 * 虚线View
 */
public class DashView extends View {
    public float dashWidth;
    public float lineHeight;
    public float lineWidth;
    public int lineColor;
    public int dashOrientation;

    /**
     * Shared by both draw methods; init sets its color and sets its stroke width to lineHeight, so
     * segment thickness follows the lineHeight attribute.
     */
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public static final int DEFAULT_DASH_WIDTH = 100;
    public static final int DEFAULT_LINE_HEIGHT = 10;
    public static final int DEFAULT_LINE_WIDTH = 100;
    public static final int DEFAULT_LINE_COLOR = 0xFF9E9E9E;
    public static final int DEFAULT_ORIENTATION = ORIENTATION_HORIZONTAL;

    public int measuredWidth;
    public int measuredHeight;

    public static final String label = StringDecoder.decode("", "");

    private void init(Context context, AttributeSet attrs) {
        // getDimension returns pixels, but the defaults are raw numbers used as pixels without
        // conversion; the array is recycled only after all five reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashView);
        dashWidth = a.getDimension(R.styleable.DashView_dashWidth, DEFAULT_DASH_WIDTH);
        lineHeight = a.getDimension(R.styleable.DashView_lineHeight, DEFAULT_LINE_HEIGHT);
        lineWidth = a.getDimension(R.styleable.DashView_lineWidth, DEFAULT_LINE_WIDTH);
        lineColor = a.getColor(R.styleable.DashView_lineColor, DEFAULT_LINE_COLOR);
        dashOrientation = a.getInteger(R.styleable.DashView_dashOrientation, DEFAULT_ORIENTATION);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineHeight);

        a.recycle();
    }

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void drawHorizontalDash(Canvas canvas) {
        // Each loop pass moves the canvas origin one step further; restore undoes the accumulated
        // translations so later drawing on this canvas is not offset.
        canvas.save();

        float[] line = new float[]{0, 0, lineWidth, 0};
        // The stroke is centered on y=0, so shifting down by half the thickness keeps it inside
        // the view; with thickness 10 the line sits at y=5 and covers 0 to 10.
        canvas.translate(0, lineHeight / 2);
        // Steps by segment plus gap; with defaults and a width of 500, segments start at 0, 200
        // and 400, giving three segments.
        for (float cur = 0; cur <= measuredWidth; cur += lineWidth + dashWidth) {
            canvas.drawLines(line, linePaint);
            canvas.translate(lineWidth + dashWidth, 0);
        }
        canvas.restore();
    }

    public void drawVerticalDash(Canvas canvas) {
        canvas.save();

        float[] line = new float[]{0, 0, 0, lineWidth};
        canvas.translate(lineHeight / 2, 0);
        for (float cur = 0; cur <= measuredHeight; cur += lineWidth + dashWidth) {
            canvas.drawLines(line, linePaint);
            canvas.translate(0, lineWidth + dashWidth);
        }
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any orientation value other than 1 draws horizontally.
        if (dashOrientation != ORIENTATION_VERTICAL) {
            drawHorizontalDash(canvas);
        } else {
            drawVerticalDash(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // The line's thickness fixes the cross-axis size
        if (dashOrientation == ORIENTATION_HORIZONTAL) {
            setMeasuredDimension(measuredWidth, (int) lineHeight);
        } else {
            setMeasuredDimension((int) lineHeight, measuredHeight);
        }
    }
}
