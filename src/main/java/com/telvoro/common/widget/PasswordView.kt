/*
 * Draws a fixed row of six password cells as an outlined box split by vertical dividers, and fills
 * one dot per entered character starting from the left. Cell size is read from dimension resources
 * once, at construction. The border path is built in init from those sizes, so onDraw only strokes
 * it and then adds the dividers and dots. Setting passWordLength triggers a redraw, and onMeasure
 * turns wrap-content or unspecified constraints into exact six-cell sizes.
 */
package com.telvoro.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.telvoro.common.R
import unnamed.StringDecoder

class PasswordView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        /**
         * Both colours are parsed from decoded strings when the companion object is first loaded,
         * so every instance shares them.
         */
        private val LINE_COLOR =
            Color.parseColor(StringDecoder.decode("", ""))
        private val DOT_COLOR =
            Color.parseColor(StringDecoder.decode("", ""))
        private const val DOT_RADIUS = 15
        private const val CELL_COUNT = 6
    }


    /**
     * Resource dimensions are pixel floats, and toInt truncates them, so all geometry below is in
     * whole pixels.
     */
    private val cellWidth: Int = resources.getDimension(R.dimen.dp_44).toInt()
    private val cellHeight: Int = resources.getDimension(R.dimen.dp_41).toInt()
    var passWordLength: Int = 0
        set(value) {
            field = value
            // Redraws so the dot count follows the new value. No layout pass is requested because
            // the view's size does not depend on this value.
            invalidate()
        }

    private val linePaint = Paint()
    private val borderPath = Path()
    private val dotPaint = Paint()


    init {
        linePaint.isAntiAlias = true
        linePaint.color = LINE_COLOR
        linePaint.style = Paint.Style.STROKE
        borderPath.moveTo(0f, 0f)
        // The rectangle spans all six cells, for example 264 px wide when cellWidth is 44 px.
        borderPath.lineTo(CELL_COUNT * cellWidth.toFloat(), 0f)
        borderPath.lineTo(CELL_COUNT * cellWidth.toFloat(), cellHeight.toFloat())
        borderPath.lineTo(0f, cellHeight.toFloat())
        borderPath.close()

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = DOT_COLOR
    }

    override fun onDraw(canvas: Canvas) {
        // The same paint draws both the outer border and the dividers, thicker for the border and
        // thinner for the dividers, so its stroke width must be set again before each use.
        linePaint.strokeWidth = 5f
        canvas.drawPath(borderPath, linePaint)

        linePaint.strokeWidth = 3f
        // Dividers sit at multiples of cellWidth for i = 1 to 5, because the border already covers
        // the outer edges.
        for (i in 1 until CELL_COUNT)
            canvas.drawLine(
                cellWidth * i.toFloat(), 0f, cellWidth * i.toFloat(),
                cellHeight.toFloat(), linePaint
            )

        if (passWordLength == 0) return
        // Dot i is centred in cell i. With cellWidth 44 the centres are at x = 22, 66, 110 and so
        // on, at half the cell height. A negative length gives an empty range, and values above
        // six place dots past the right border.
        for (i in 1..passWordLength)
            canvas.drawCircle(
                i * cellWidth.toFloat() - cellWidth / 2f,
                cellHeight / 2f,
                DOT_RADIUS.toFloat(),
                dotPaint
            )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        // Only AT_MOST and UNSPECIFIED are rewritten, to an EXACTLY spec of six cell widths. An
        // EXACTLY spec from the parent passes through unchanged.
        when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED -> newWidthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                    CELL_COUNT * cellWidth, View.MeasureSpec.EXACTLY
                )
        }
        var newHeightMeasureSpec = heightMeasureSpec
        // Height follows the same rule, using one cell height.
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED -> newHeightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
        }
        setMeasuredDimension(newWidthMeasureSpec, newHeightMeasureSpec)
    }


}
