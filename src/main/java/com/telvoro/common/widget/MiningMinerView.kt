/*
 * Shows an image view that runs a frame animation and, on a repeating timer, floats a "+amount"
 * label over itself. start builds the animator from the coordinates passed to setCoordinates and
 * posts this Runnable. run shows a label and reposts itself every six seconds. Each label is added
 * to the hosting activity's content FrameLayout and removed again by RemoveViewOnAnimationEnd.
 * pause and resume only toggle whether labels appear, and the timer keeps running until
 * stopAnimator or detachment removes the callbacks.
 */
package com.telvoro.common.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeTextView
import com.telvoro.common.R
import unnamed.AnimUtils
import unnamed.FrameAnimator
import unnamed.StringUtils2

class MiningMinerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), Runnable {

    /**
     *  金额
     */
    private var text: String? = null

    private var animator: FrameAnimator? = null
    private var coordinates: IntArray? = null
    /**
     * This starts as true, so no label appears until start or resume clears it.
     */
    private var paused = true

    /**
     *  动画循环的间隔
     */
    private val intervalMillis = 6 * 1000L

    fun setCoordinates(coordinates: IntArray): MiningMinerView {
        this.coordinates = coordinates
        return this
    }

    private fun showText() {

        // A paused or hidden view skips only the label; run still reposts, so the cycle keeps
        // going.
        if (paused) {
            return
        }
        if (visibility != VISIBLE) {
            return
        }
        // The context must be an Activity, otherwise this cast throws.
        val decorView: View = ((context) as Activity).window.decorView
        val contentView = decorView.findViewById<View>(android.R.id.content) as FrameLayout

        val view: View = createTextView(text)
        val leftMargin = resources.getDimension(R.dimen.dp_10).toInt()
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        // 文字放在控件上方，左右各多出一段边距
        val params = ViewGroup.MarginLayoutParams(width + leftMargin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        // For example, screen x 100, width 80 and a 20 px margin give a label 120 wide starting at
        // x 80; the top is a third of the view's height below its screen y.
        params.leftMargin = x - leftMargin
        params.topMargin = y + height / 3
        view.layoutParams = params
        contentView.addView(view)
        // 动画结束后移除文字
        AnimUtils.startAnimation(view, RemoveViewOnAnimationEnd(contentView, view))
    }

    /**
     * setCoordinates must be called first because the coordinates are force-unwrapped. Any pending
     * run is removed before the next one is posted after one second, so repeated start calls do
     * not stack timers.
     */
    fun start() {
        paused = false
        stopAnimator()
        animator = FrameAnimator(this, coordinates!!, 50, true)
        postDelayed(this, 1000L)
    }

    fun pause() {
        paused = true;
    }

    fun stopAnimator() {
        removeCallbacks(this)
        animator?.start()
    }

    private fun createTextView(text: String?): View {
        val dp2 = resources.getDimension(R.dimen.dp_2).toInt()
        return ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_8))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            setText(text)
            gravity = Gravity.CENTER
            this.textColorBuilder
                .setOutlineWidth(dp2)
                .setOutlineColor(ContextCompat.getColor(context, R.color.white))
                .setTwoStateColors(
                    ContextCompat.getColor(context, R.color.common_accent_color),
                    ContextCompat.getColor(context, R.color.common_accent_color)
                )
                .setGradientDirection(0)
                .applyStyle()
        }
    }

    fun resume() {
        paused = false
    }

    /**
     * Removing the callbacks stops the repeating run once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
        animator?.start()
    }

    override fun run() {
        showText()
        postDelayed(this, intervalMillis)
    }

    /**
     * The text is stored only for the next label, and labels already on screen keep their text;
     * before the first call it is null.
     */
    fun setAmount(amount: Double):MiningMinerView{
        text = "+" + StringUtils2.formatAmount(amount)
        return this
    }

    /**
     * This listener takes the label out of the content layout once its animation ends, and it does
     * nothing on start or repeat.
     */
    class RemoveViewOnAnimationEnd(
        private val layout: FrameLayout, private val view: View
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {

            layout.removeView(view)

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    }
}
