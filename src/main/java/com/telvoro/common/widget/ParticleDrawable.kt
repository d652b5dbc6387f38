/*
 * Draws fading white dots that drift across a width × height area, driven by an endlessly
 * repeating ValueAnimator. Each animator frame calls step, which moves and ages every particle,
 * removes those past their life or outside the area, calls the update listener and invalidates.
 * draw then paints the survivors with an alpha taken from their age.
 */
package com.telvoro.common.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.random.Random

/**
 * 星空粒子动画：在 width × height 的区域里画一些闪烁、缓慢飘动的小光点，
 * 光点飘出区域或寿命结束后移除（StarImage 会在更新回调里补足数量）
 */
class ParticleDrawable(private val width: Int, private val height: Int) : Drawable(), Animatable {

    /** 一个光点 */
    class Particle(
        var x: Float,
        var y: Float,
        val radius: Float,
        val speedX: Float,
        val speedY: Float,
        /** 寿命（帧数） */
        val life: Int
    ) {
        var age = 0
    }

    /**
     * Public and mutable; step removes entries through its iterator while looping.
     */
    val particles: MutableList<Particle> = ArrayList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private var baseAlpha = 255

    private var updateListener: ((ParticleDrawable) -> Unit)? = null

    /**
     * The duration only sets the cycle length; step runs on every animation frame, not once per
     * second.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { step() }
    }

    /**
     * 在随机位置加一个光点
     */
    fun addRandomParticle() {
        // A zero or negative size is raised to 1, so positions then fall in [0, 1).
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        // Radius lies in [1, 3), each speed in [-0.3, 0.3) pixels per frame, and life is 120 to
        // 359 frames.
        particles.add(
            Particle(
                Random.nextFloat() * w,
                Random.nextFloat() * h,
                1f + Random.nextFloat() * 2f,
                (Random.nextFloat() - 0.5f) * 0.6f,
                (Random.nextFloat() - 0.5f) * 0.6f,
                120 + Random.nextInt(240)
            )
        )
    }

    /**
     * 每一帧动画后回调
     */
    fun setUpdateListener(listener: ((ParticleDrawable) -> Unit)?) {
        updateListener = listener
    }

    private fun step() {
        val iterator = particles.iterator()
        while (iterator.hasNext()) {
            val p = iterator.next()
            p.x += p.speedX
            p.y += p.speedY
            p.age++
            if (p.age >= p.life || p.x < 0 || p.y < 0 || p.x > width || p.y > height) {
                iterator.remove()
            }
        }
        // Runs after removal, so the listener sees the surviving count and can add particles
        // before the redraw.
        updateListener?.invoke(this)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        for (p in particles) {
            // 淡入淡出：寿命过半前变亮，之后变暗
            val progress = p.age.toFloat() / p.life
            // E.g. life 200 and age 50 give progress 0.25 and fade 0.5, so alpha is 127 at base
            // alpha 255; age 150 gives the same 127 while fading out.
            val fade = if (progress < 0.5f) progress * 2 else (1 - progress) * 2
            paint.alpha = (baseAlpha * fade.coerceIn(0f, 1f)).toInt()
            canvas.drawCircle(p.x, p.y, p.radius, paint)
        }
    }

    override fun start() {
        // A start while the animator is already started is skipped.
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        // Kept as the ceiling that each particle's fade scales in the next draw.
        baseAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
