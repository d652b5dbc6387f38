/*
 * Shows an animated particle drawable sized to this view, with a target particle count read from
 * the starNum attribute. The first measure pass schedules the drawable's creation 200 ms later, at
 * the view's size at that time. That delayed step seeds the drawable, sets it as the image and
 * starts it. An update listener then refills particles up to starNum. Callers can start and stop
 * the animation, and it stops on detach.
 */
package com.telvoro.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telvoro.common.R

class StarImage(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    constructor(context: Context):this(context, null)

    var starrySky: ParticleDrawable? = null
    var init = false
    var starNum = 50

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StarImage)
        // Falls back to 50 when the attribute is absent.
        starNum = ta.getInt(R.styleable.StarImage_starNum, 50)
        ta.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        starrySky?.stop()
    }

    /**
     * This call and stopAnimation do nothing until the delayed block has created the drawable.
     */
    fun startAnimation() {
        starrySky?.start()
    }

    fun stopAnimation() {
        starrySky?.stop()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        init()
    }

    fun init() {
        // The flag makes onMeasure, which can run many times, schedule creation only once.
        if (!init) {
            init = true
            // The drawable is built from the width and height read when this posted block runs,
            // not from the values during measure.
            postDelayed({
                starrySky = ParticleDrawable(width, height)
                // The range is inclusive, so starNum + 1 particles are added: 51 with the default.
                for (i in 0..starNum) {
                    starrySky?.addRandomParticle()
                }
                setImageDrawable(starrySky)
                starrySky?.start()
                // keep the particle count topped up to starNum
                starrySky?.setUpdateListener { _ ->
                    if ((starrySky?.particles?.size ?: 0) < starNum) {
                        // Adds only the shortfall. With 47 particles and starNum 50, three
                        // particles are added.
                        for (i in 0 until starNum - (starrySky?.particles?.size ?: 0)) {
                            starrySky?.addRandomParticle()
                        }
                    }
                }
            }, 200)
        }
    }
}
