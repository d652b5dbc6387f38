/*
 * Edit text that, when a positive maxLength is set, caps input with a LengthFilter and draws a
 * "current/max" counter in its bottom-right corner. init reads the attributes before building the
 * Paint, the filter and the extra height from them, so that order must stay. onMeasure grows the
 * height by extraHeight to make room for the counter, and onDraw paints the counter after the
 * normal content.
 */
package com.telvoro.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.ColorInt

import com.hjq.shape.view.ShapeEditText
import com.telvoro.common.R

import unnamed.StringDecoder

class LimitCountEditTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) : ShapeEditText(context!!, attrs, defStyleAttr) {
    var maxLength = 0
    @ColorInt
    var limitTextColor = 0
    var limitTextSize = 0f
    var limitPaint: Paint? = null
    var extraHeight = 0
    private fun setupPaint() {
        limitPaint = Paint()
        limitPaint!!.color = limitTextColor
        limitPaint!!.textSize = limitTextSize
        if (maxLength > 0) {
            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
        }
        // The extra height is the counter text size plus 4dp. For example, 14px text at density
        // 2.0 gives 14 + 8 = 22px.
        extraHeight = (limitTextSize + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)).toInt()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitCountEditTextView)
        try {
            // -1 means no limit. Every maxLength > 0 check then skips the filter, the extra height
            // and the counter.
            maxLength = typedArray.getInt(R.styleable.LimitCountEditTextView_maxLength, -1)
            limitTextColor = typedArray.getColor(R.styleable.LimitCountEditTextView_limitTextColor,
                    Color.parseColor(StringDecoder.decode("", "")))
            // getDimension returns pixels, so this default is 14px rather than 14sp.
            limitTextSize = typedArray.getDimension(R.styleable.LimitCountEditTextView_limitTextSize, 14f)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxLength > 0) {
            val text = text
            // The counter shows the current character count over the limit, for example 12/100.
            val restCount = text!!.length.toString() + "/" + maxLength
            // The counter's right edge is aligned to the right padding, and its baseline sits on
            // the bottom padding edge.
            val start = measuredWidth.toFloat() - limitPaint!!.measureText(restCount) - paddingRight
            val bottom = (measuredHeight - paddingBottom).toFloat()
            canvas.drawText(restCount, start, bottom, limitPaint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxLength > 0) {
            // This is added after super so the extra height stacks on the EditText's own measured
            // height.
            setMeasuredDimension(measuredWidth, measuredHeight + extraHeight)
        }
    }

    init {
        readAttributes(attrs)
        setupPaint()
    }
}
