/*
 * Draws a horizontal progress bar as two rounded shapes. The first is a full-width track in the
 * track color. On top of it sits a filled part whose right edge is at progress divided by max of
 * the view width, painted with a horizontal gradient from the start color to the end color.
 * Colors, corner radius, max and progress come from the LinearProgress attributes in init and can
 * be changed later through the setters. Each onDraw rebuilds the track and progress paths from the
 * current size, clips the progress shape to the track, draws, and then resets the paths and the
 * paint.
 */
package com.telvoro.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.telvoro.common.R

/**
 *  水平进度条
 */
class LinearProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var startColor: Int
    private var endColor: Int
    private var trackColor: Int
    private var radius: Int
    /**
     * Only the ratio of progress to max is drawn, so 30 of 60 fills half the width just as 50 of
     * 100 does.
     */
    private var max: Float = 100f
    private var progress: Float = 0f

    /**
     * Created once in initPaints and reused on every draw, so init must call initPaints before the
     * first onDraw.
     */
    private lateinit var paint: Paint
    private lateinit var clipPath: Path
    private lateinit var progressPath: Path
    private lateinit var trackPath: Path
    private var gradient: LinearGradient? = null
    /**
     * A cached rectangle reused for both the track and the progress shape, created on the first
     * draw so no rectangle is allocated per frame.
     */
    private var bounds: RectF? = null

    init {

        context.obtainStyledAttributes(attrs, R.styleable.LinearProgress).apply {
            startColor = getColor(
                R.styleable.LinearProgress_pro_startColor,
                ContextCompat.getColor(getContext(), R.color.common_accent_color_start)
            )

            endColor = getColor(
                R.styleable.LinearProgress_pro_endColor,
                ContextCompat.getColor(getContext(), R.color.common_accent_color)
            )

            trackColor = getColor(
                R.styleable.LinearProgress_pro_bgColor,
                ContextCompat.getColor(getContext(), R.color.stock_line_d8)
            )
            radius = getDimensionPixelSize(
                R.styleable.LinearProgress_pro_radius,
                this@LinearProgressView.resources.getDimension(R.dimen.dp_20).toInt()
            )
            max = getFloat(R.styleable.LinearProgress_pro_max, 100f)
            progress = getFloat(R.styleable.LinearProgress_pro_progress, 0f)
            recycle()
        }
        initPaints()

    }


    /**
     * Both overloads store the value and call invalidate so the next onDraw uses it; each returns
     * this so calls can be chained.
     */
    fun setProgress(progress: Float): LinearProgressView {
        this.progress = progress
        invalidate()
        return this
    }

    fun setProgress(progress: Int): LinearProgressView {
        this.progress = progress.toFloat()
        invalidate()
        return this
    }

    private fun initPaints() {
        // 抗锯齿
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
        }
        clipPath = Path()
        trackPath = Path()
        progressPath = Path()
    }


    /**
     * 更新进度
     */
    fun setProgressAndMax(priceProcess: Float, priceMax: Float) {

        this.progress = priceProcess
        this.max = priceMax
        invalidate()
    }

    fun getMax(): Float {
        return max
    }

    fun getProgress(): Float {
        return progress
    }

    fun setRadius(radius: Int): LinearProgressView {
        this.radius = radius
        return this
    }

    fun setTrackColor(@ColorInt color: Int): LinearProgressView {
        this.trackColor = color
        return this
    }

    fun setEndColor(@ColorInt color: Int): LinearProgressView {
        this.endColor = color
        return this
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 圆角矩形路径
        val bounds = (bounds ?: RectF().also { bounds = it })
        // 用于绘制底部路径
        paint.color = trackColor
        paint.style = Paint.Style.FILL
        bounds.apply {
            left = 0f
            bottom = height.toFloat()
            right = width.toFloat()
            top = 0f
            // addRoundRect appends to the path, which is why every path is reset at the end of
            // onDraw; without that, shapes from earlier frames would pile up.
            trackPath.addRoundRect(this, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            canvas.drawPath(trackPath, paint)
        }

        // 因子
        val factor = if (max == 0f) {
            0f
        } else {
            progress / max * width
        }.let {
            if (it > width) {
                width.toFloat()
            } else {
                it
            }
        }

        // 用于绘制顶部路径
        gradient =
            LinearGradient(
                0f,
                height / 2f,
                factor,
                height / 2f,
                startColor,
                endColor,
                Shader.TileMode.MIRROR
            )
        paint.shader = gradient
        paint.style = Paint.Style.FILL
        bounds.apply {
            bottom = height.toFloat()
            // When the filled width is less than the height, the shape is shifted left so it stays
            // height pixels wide and its right end keeps a rounded cap; for example, height 20 and
            // factor 5 give left -15 and right 5.
            left = if (factor < height) {
                factor - height
            } else {
                0f
            }
            right = factor
            top = 0f
            progressPath.addRoundRect(this, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            // Intersecting with the track trims the progress shape to the track's rounded outline,
            // so the part pushed past the left edge is not drawn.
            clipPath.op(trackPath, progressPath, Path.Op.INTERSECT)
            canvas.drawPath(clipPath, paint)
        }

        clipPath.reset()
        trackPath.reset()
        progressPath.reset()
        // This clears the gradient shader set above, so the next draw starts from a plain paint
        // before it sets the track color.
        paint.reset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     *  设置起始颜色
     */
    fun setStartColor(@ColorInt color: Int): LinearProgressView {
        this.startColor = color
        return this
    }

    fun setMax(max: Float): LinearProgressView {
        this.max = max
        return this
    }
}
