/*
 * Shows messages as bubbles that slide across this layout and then remove themselves. Each message
 * is inflated, given a top margin from a running counter so that bubbles alternate between two
 * rows, filled with an icon or avatar, text and a gender color, and then animated after layout.
 * Running animators are kept in a shared list that the end listener trims and that detaching
 * cancels.
 */
package com.telvoro.voicechatroom.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.shape.layout.ShapeLinearLayout
import com.telvoro.voicechatroom.R
import unnamed.ImageLoader
import unnamed.MessageIcon
import unnamed.StringDecoder

/**
 * Shows room messages that slide across the view from right to left, alternating between two rows.
 */
class RoomMsgView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(mContext, attrs, defStyleAttr) {

    /**
     * Its parity picks the row: counts 0, 2, 4 get margin 0, and counts 1, 3 get one dp_42.
     */
    private var rowIndex = 0
    private val animators = mutableListOf<Animator>()

    class MessageData {
        var name: String? = null
        var extra: String? = null
        var content: String? = null
        var avatarUrl: String? = null
        var icon: MessageIcon.IconResource? = null
        var gender: Int = 0 //1男，其他女
    }


    fun addMessage(messageData: MessageData) {
        inflateMessage(messageData)
    }

    private fun scrollAndRemove(target: View){
        // Starting at this layout's width and ending at minus the bubble's width, the bubble
        // begins past the right edge and finishes past the left.
        val translate = ObjectAnimator.ofFloat(target, StringDecoder.decode("", ""), width * 1.0f, -target.width.toFloat())
        translate.duration = 8000
        translate.interpolator = LinearInterpolator()
        translate.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeView(target)
                animators.remove(translate)
            }
        })
        translate.start()
        animators.add(translate)

    }

    fun recycle() {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (animator in animators) {
            // Listeners go first so that cancel does not fire onAnimationEnd, which would remove
            // items from the list during this loop.
            animator.removeAllListeners()
            animator.cancel()
        }
        removeAllViews()
    }

    private fun inflateMessage(msg: MessageData): View {
        val itemView = inflate(context, R.layout.room_msg_view, null)
        // -2 is WRAP_CONTENT for both width and height.
        val layoutParams = LayoutParams(-2, -2)
        layoutParams.topMargin = resources.getDimension(R.dimen.dp_42).toInt() * (rowIndex % 2)
        itemView.layoutParams = layoutParams
        rowIndex += 1

        val ivAvatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val tvMsg = itemView.findViewById<TextView>(R.id.tv_msg)
        // A bundled icon wins over avatarUrl.
        if (msg.icon != null) {
            ivAvatar.setImageResource(msg.icon!!.resId)
        } else {
            ImageLoader.load(ivAvatar, msg.avatarUrl)
        }
        tvMsg.text = msg.content

        // The background color is only set when the layout's root is a ShapeLinearLayout.
        if (itemView is ShapeLinearLayout) {
            itemView.shapeDrawableBuilder.setSolidColor(
                if(msg.gender==1)  ContextCompat.getColor(context, R.color.vcr_room_msg_man) else ContextCompat.getColor(
                    context,
                    R.color.vcr_room_msg_woman
                )
            ).intoBackground()
        }
        addView(itemView)
        // Posting waits for layout, so the widths used in the animation are measured and not zero.
        post {
            scrollAndRemove(itemView)
        }
        return itemView
    }

}
