/*
 * Animates a sweeping color gradient across the text by sliding a first/next/first linear gradient
 * horizontally. onSizeChanged builds the gradient and its matrix once a positive width is known,
 * and onDraw shifts the matrix and schedules another redraw after delay milliseconds, so the
 * animation runs in a loop. Until the matrix exists, onDraw only draws the plain text.
 */
package com.telvoro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yuan.basemodule.R;

/**
 * 渐变的TextView
 */
public class GradualTextView extends AppCompatTextView {
    public Paint paint;
    public LinearGradient gradient;
    public Matrix gradientMatrix;
    public int firstColor;
    public int nextColor;
    public int delay;//延迟
    public int translateOffset;
    public int viewWidth = 0;

    public GradualTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradualTextView);
        firstColor = a.getInt(R.styleable.GradualTextView_firstColor, Color.BLUE);
        nextColor = a.getInt(R.styleable.GradualTextView_nextColor, Color.RED);
        delay = a.getInt(R.styleable.GradualTextView_delay, 100);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradientMatrix != null) {
            // Steps by a fifth of the width and wraps past twice the width; for width 500 the
            // offset runs 100, 200 and so on up to 1000, then 1100 becomes -500.
            translateOffset += viewWidth / 5;
            if (translateOffset > 2 * viewWidth) {
                translateOffset = -viewWidth;
            }
            gradientMatrix.setTranslate(translateOffset, 0);
            gradient.setLocalMatrix(gradientMatrix);
            // Each draw schedules the next one, which keeps the animation going for as long as the
            // view is redrawn.
            postInvalidateDelayed(delay);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only the first time a positive width is seen; later size changes
        // keep the old width and gradient.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                paint = getPaint();
                // Colors run first to next to first across the view's width, and CLAMP repeats the
                // edge color once the shifted gradient no longer covers the text.
                gradient = new LinearGradient(0, 0, viewWidth, 0, new int[]{
                        firstColor, nextColor, firstColor}, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                gradientMatrix = new Matrix();
            }
        }
    }

}
