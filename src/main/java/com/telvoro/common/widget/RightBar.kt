/*
 * Provides a horizontal pair of image buttons, a rule button followed by a close button, that
 * forward taps to an optional listener. This view is the click handler for both buttons. Before
 * dispatching, it drops a repeat tap on the same button within one second. A close tap also sends
 * a back press to the hosting Activity before the listener is notified.
 */
package com.telvoro.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telvoro.common.R
import unnamed.Logger
import unnamed.StringDecoder

class RightBar : LinearLayout, View.OnClickListener {
    /**
     * These hold the time and string form of the last dispatched click. Dropped clicks do not
     * update them, so the one-second window is measured from the last accepted tap.
     */
    private var lastClickTime: Long = 0
    private var lastClickTag: String? = null
    private var listener: OnRightBarClickListener? = null
    private val ruleButton = ClickImageView(context)
    private val closeButton = ClickImageView(context)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ruleButton.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.dp_32).toInt()
        )
        ruleButton.setImageResource(R.drawable.xcx_rule)
        ruleButton.setOnClickListener(this)
        addView(ruleButton)

        closeButton.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.dp_32).toInt()
        )
        closeButton.setImageResource(R.drawable.xcx_close)
        closeButton.setOnClickListener(this)
        addView(closeButton)
    }

    override fun onClick(v: View) {
        val viewTip = v.toString()
        val currentTime = System.currentTimeMillis()

        // A tap counts as a repeat only when the same button is tapped again, so a rule tap
        // followed quickly by a close tap passes. Example: taps on one button at 0 ms and 600 ms
        // drop the second tap. A third tap at 1100 ms passes because 1100 - 0 is not under 1000.
        val quickClick =
            currentTime - lastClickTime < 1000L && viewTip == lastClickTag
        if (quickClick) {
            Logger.clear(StringDecoder.decode("", ""))
            Logger.log(
                StringDecoder.decode(
                    "",
                    ""
                ), 1000, viewTip
            )
            return
        }
        lastClickTime = currentTime
        lastClickTag = viewTip

        if (v == ruleButton) {
            listener?.onRuleClick(ruleButton)
        } else if (v == closeButton) {
            // The back press runs only when the button's context is an Activity. The listener is
            // called afterwards in either case.
            if (v.context is Activity) {
                (v.context as Activity).onBackPressed()
            }
            listener?.onCloseClick(closeButton)
        }
    }

    fun setListener(listener: OnRightBarClickListener?) {
        this.listener = listener
    }

    interface OnRightBarClickListener {
        /**
         * The empty default body makes this callback optional, so implementers only have to
         * override onCloseClick.
         */
        fun onRuleClick(ruleBtn: View) {}
        fun onCloseClick(closeBtn: View)
    }
}
