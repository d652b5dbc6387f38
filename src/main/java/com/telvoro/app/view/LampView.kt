/*
 * Floats lamp images inside a RelativeLayout. Each lamp is an ImageView placed at one of five left
 * offsets and run through five parallel animators. It is removed when its animation ends, or when
 * tapped, after the listener is told. On the first layout, four smaller lamps start, and the view
 * posts itself as a Runnable that adds a full-size lamp every 6000 ms until detached.
 */
package com.telvoro.app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telvoro.app.R
import com.telvoro.common.http.glide.GlideApp
import unnamed.Initializer
import unnamed.StringDecoder
import java.util.Random

class LampView : RelativeLayout, Runnable {

    /**
     * onLayout runs many times, so this guard makes the initial lamps and the repeating post start
     * only once.
     */
    private var laidOut: Boolean = false

    constructor(context: Context) : super(context) {
        initCommon()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCommon()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initCommon()
    }

    private fun startRunning() {
        post(this)
    }

    private fun animateLamp(lamp: View, scale: Float = 1.0f) {
        val set = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(lamp, StringDecoder.decode("", ""), -5f, 5f)
        lamp.pivotY = lamp.measuredHeight.toFloat()
        lamp.pivotX = 0.0f
        animator1.duration = 2500
        // In REVERSE mode at scale 1, 20 repeats give 21 passes of 2500 ms, which is 52500 ms,
        // within the 60000 ms duration. At scale 0.5 this is 27500 ms within 30000 ms.
        animator1.repeatCount = (20 * scale).toInt()
        animator1.repeatMode = ValueAnimator.REVERSE

        val duration: Long = (scale * 60000).toLong()

        val animator2 = ObjectAnimator.ofFloat(lamp, StringDecoder.decode("", ""), height * scale, 0f)
        animator2.duration = duration
        val a = (width / 4).toFloat()
        // The target lies in (-width/4, width/4]. For width 800, a is 200 and nextInt gives 0 to
        // 399, so the target runs from 200 down to -199.
        val animator3 = ObjectAnimator.ofFloat(lamp, StringDecoder.decode("", ""), a - Random().nextInt(width / 2))
        animator3.duration = duration
        val animator4 = ObjectAnimator.ofFloat(lamp, StringDecoder.decode("", ""), 1f, 0.3f)
        animator4.duration = duration
        val animator5 = ObjectAnimator.ofFloat(lamp, StringDecoder.decode("", ""), 1f, 0.3f)
        animator5.duration = duration
        set.playTogether(animator1, animator2, animator3, animator4, animator5)
        set.start()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val activity = context as? Activity
                // The lamp is removed only when the context is an Activity that is not destroyed.
                if(activity != null && !activity.isDestroyed){
                    removeView(lamp)
                }
            }
        })
    }

    private var lastIndex = 0

    private fun addLamp(scale: Float = 1.0f): View {
        // A repeat of the previous slot moves two along, so 3 after 3 becomes 0. Two lamps in a
        // row therefore never share a slot.
        var index = Random().nextInt(5)
        if(index == lastIndex){
            index = (index + 2) % 5
        }
        lastIndex = index
        val dimension = (resources.getDimension(R.dimen.dp_132) * scale).toInt()
        val dimen = resources.getDimension(R.dimen.dp_60).toInt()
        val lamp = ImageView(context)
        val layoutParams = LayoutParams(dimension, dimension)
        GlideApp.with(context).load(R.drawable.home_lamp).into(lamp)
        // The left margin ranges from 0 to four times the dp_60 size.
        layoutParams.leftMargin = dimen * index
        lamp.layoutParams = layoutParams
        addView(lamp)
        lamp.setOnClickListener { v ->
            listener?.onLampRemoved(lamp)
            removeView(lamp)
        }
        return lamp
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the 6000 ms repeat so that no lamps are added after detaching.
        removeCallbacks(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if(!laidOut){
            laidOut = true
            startRunning()
            animateLamp(addLamp(0.5f), 0.5f)
            animateLamp(addLamp(0.6f), 0.6f)
            animateLamp(addLamp(0.7f), 0.7f)
            animateLamp(addLamp(0.8f), 0.8f)
        }
    }

    override fun run() {
        animateLamp(addLamp())
        // Reposts itself, adding one lamp every 6000 ms while attached.
        postDelayed(this, 6000)
    }

    fun setOnListener(listener: OnLampRemovedListener?) {
        this.listener = listener
    }

    private var listener: OnLampRemovedListener? = null

    interface OnLampRemovedListener {
        fun onLampRemoved(view: View)
    }


    private fun initCommon() {
        Initializer.initialize()
    }

}
