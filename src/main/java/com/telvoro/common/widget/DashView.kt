/*
 * Draws a dashed line, either horizontal or vertical, using styled attributes that are read once
 * in init. onMeasure sets the view's thickness to lineHeight. Its length is the spec size minus
 * padding, and that length is stored for onDraw. onDraw picks a direction and draws one segment
 * lineWidth long, then shifts the canvas by lineWidth plus dashWidth, repeating. As a result
 * dashWidth acts as the gap between segments, not the segment length.
 */
package com.telvoro.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.telvoro.common.R

import unnamed.StringDecoder

class DashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val dashWidth: Float
    val lineHeight: Float
    val lineWidth: Float
    @ColorInt
    val lineColor: Int
    private var contentHeight = 0
    private var contentWidth = 0
    private val linePaint: Paint
    val dashOrientation: Int
    /**
     * Segments are drawn while the running offset is at most contentWidth. For example,
     * contentWidth 300 with lineWidth 100 and dashWidth 100 gives segments starting at 0 and 200,
     * and the loop stops at 400. The last segment can run past the content edge. save/restore
     * keeps these translations from affecting later drawing.
     */
    fun drawHorizontal(canvas: Canvas) {
        canvas.save()
        // The points stay fixed and each pass moves the canvas origin instead. Because strokeWidth
        // equals lineHeight, the half-thickness offset keeps the whole stroke inside the measured
        // view.
        val pts = floatArrayOf( /*起点坐标*/0f, 0f, /*终点坐标*/lineWidth, 0f)
        //将坐标原点移到View的正中
        canvas.translate(0f, lineHeight / 2)
        var count = 0f
        while (count <= contentWidth) {
            //逐个虚线的画
            canvas.drawLines(pts, linePaint)
            canvas.translate(lineWidth + dashWidth, 0f)
            count += lineWidth + dashWidth
        }
        //恢复到画布最初的状态
        canvas.restore()
    }

    /**
     * This is the same walk as drawHorizontal but along the y axis. It is bounded by
     * contentHeight, with the stroke centred at x = lineHeight / 2.
     */
    fun drawVertical(canvas: Canvas) {
        canvas.save()
        val pts = floatArrayOf( /*起点坐标*/0f, 0f, /*终点坐标*/0f, lineWidth)
        //将坐标原点移到View的正中
        canvas.translate(lineHeight / 2, 0f)
        var count = 0f
        while (count <= contentHeight) {
            //逐个虚线的画
            canvas.drawLines(pts, linePaint)
            canvas.translate(0f, lineWidth + dashWidth)
            count += lineWidth + dashWidth
        }
        //恢复到画布最初的状态
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Any value other than ORIENTATION_VERTICAL, including unknown ones, is drawn
        // horizontally.
        if (dashOrientation == ORIENTATION_VERTICAL) {
            drawVertical(canvas)
        } else {
            drawHorizontal(canvas)
        }
    }

    /**
     * The spec size is used whatever the measure mode. Thickness is lineHeight truncated to Int,
     * so for example 10.6px becomes 10.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        contentHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        // 按方向决定测量尺寸，线条高度作为粗细
        if (dashOrientation == ORIENTATION_HORIZONTAL) {
            setMeasuredDimension(contentWidth, lineHeight.toInt())
        } else {
            setMeasuredDimension(lineHeight.toInt(), contentHeight)
        }
    }

    companion object {
        /** 水平虚线  */
        const val ORIENTATION_HORIZONTAL = 0

        /** 垂直虚线  */
        const val ORIENTATION_VERTICAL = 1

        /** 默认方向  */
        const val DEFAULT_ORIENTATION = ORIENTATION_HORIZONTAL

        /** 默认虚线的长度，单位：像素  */
        const val DEFAULT_DASH_WIDTH = 100

        /** 默认线条宽度，单位：像素  */
        const val DEFAULT_LINE_WIDTH = 100

        /** 默认线条高度，单位：像素  */
        const val DEFAULT_LINE_HEIGHT = 10

        /** 默认线条颜色  */
        const val DEFAULT_LINE_COLOR = 0xFF9E9E9E.toInt()

        val DEFAULT_TEXT = StringDecoder.decode("", "")
    }

    /**
     * Every attribute is read in a single pass and the TypedArray is recycled at the end.
     * getDimension returns pixels, so the defaults are plain pixel values.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashView)
        // 获取虚线的长度，单位：像素
        dashWidth = typedArray.getDimension(R.styleable.DashView_dashWidth, DEFAULT_DASH_WIDTH.toFloat())
        // 获取线条的高度，单位：像素
        lineHeight = typedArray.getDimension(R.styleable.DashView_lineHeight, DEFAULT_LINE_HEIGHT.toFloat())
        // 获取线条的宽度，单位：像素
        lineWidth = typedArray.getDimension(R.styleable.DashView_lineWidth, DEFAULT_LINE_WIDTH.toFloat())
        // 线条的颜色
        lineColor = typedArray.getColor(R.styleable.DashView_lineColor, DEFAULT_LINE_COLOR)

        // 虚线的方向
        dashOrientation = typedArray.getInteger(R.styleable.DashView_dashOrientation,
                DEFAULT_ORIENTATION)
        // 初始化绘制虚线的Paint
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = lineColor
        linePaint.strokeWidth = lineHeight
        typedArray.recycle()
    }
}
