/*
 * Shows a pulse for a speaking mic seat by fading the view's alpha from 1 to 0 over one second and
 * then making it invisible.
 */
package com.telvoro.voicechatroom.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Pulses while its mic seat speaks: [start] shows it fading out over a second, then it hides. */
class SoundLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun start() {
        // Cancelling first lets repeated calls restart the fade from full opacity rather than run
        // two animators at once.
        animator?.cancel()
        visibility = VISIBLE
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000
            addUpdateListener {
                alpha = it.animatedValue as Float
                if (it.animatedFraction >= 1f) visibility = INVISIBLE
            }
            start()
        }
    }

    fun isSpeaking(): Boolean = animator?.isRunning == true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation once the view leaves the window.
        animator?.cancel()
    }
}
