/*
 * Builds a centered dialog for one mic seat, with a gift option and an elope option.
 * setRoomPosition stores the seat and fills the avatar and name, coloring the name by the seat's
 * sex value. A tap on either option passes the stored seat to the mic listener and then dismisses
 * the dialog. A non-null seat must therefore be set before the user taps.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeTextView
import com.telvoro.base.BaseDialog
import com.telvoro.voicechatroom.R
import com.telvoro.voicechatroom.http.RoomPosition
import com.telvoro.voicechatroom.ui.widget.RoomMicView

class RoomMicDialogs {
    class RoomMicDialog(context: Context) : BaseDialog.Builder<RoomMicDialog>(context) {
        /**
         * Each view is looked up on its first access, so the lookup happens only after init has
         * set the content view.
         */
        private val avatarView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
        private val nameView by lazy { findViewById<ShapeTextView>(R.id.tv_name) }
        private val giftLayout by lazy { findViewById<LinearLayout>(R.id.ll_gift) }
        private val eloperLayout by lazy { findViewById<LinearLayout>(R.id.ll_elope) }
        private var roomPosition: RoomPosition? = null

        init {
            setContentView(R.layout.room_ue_dialog)
            setAnimStyle(android.R.style.Animation_Dialog)
            setGravity(Gravity.CENTER)
            // This must come after setContentView, because registering the listeners forces the
            // lazy lookups of both layouts.
            setOnClickListener(
                giftLayout,
                eloperLayout
            )
        }

        private var micListener: RoomMicView.MicListener? = null
        /**
         * Returns this so calls can be chained. A null position clears the stored seat but leaves
         * the views as they were.
         */
        fun setRoomPosition(position: RoomPosition?): RoomMicDialog {
            roomPosition = position
            position?.let {
                val user = it.micUser
                // If the user or its resId is null, resource 0 is passed.
                avatarView?.setImageResource(user?.resId?:0)
                nameView?.text = user?.name
                // A sex of 1 selects the man colors. Any other value, including 0, falls to the
                // woman colors.
                if(it.sex==1){
                    nameView!!.shapeDrawableBuilder.solidColor(
                        ContextCompat.getColor(
                            context,
                            R.color.vcr_mic_mame_man
                        )
                    )
                        .borderColor(ContextCompat.getColor(context,R.color.vcr_mic_mame_man_bg))
                        .build()
                    nameView!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.vcr_mic_mame_man
                        )
                    )
                }else{
                    nameView!!.shapeDrawableBuilder.solidColor(
                        ContextCompat.getColor(
                            context,
                            R.color.vcr_mic_mame_woman
                        )
                    )
                        .borderColor(ContextCompat.getColor(context,R.color.vcr_mic_mame_woman_bg))
                        .build()
                    nameView!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.vcr_mic_mame_woman
                        )
                    )
                }
                
            }

            return this
        }

        fun setMicListener(listener: RoomMicView.MicListener?): RoomMicDialog {
            micListener = listener
            return  this
        }

        override fun onClick(v: View) {
            val listener = micListener
            // Other views fall through with no action.
            when (v) {
                giftLayout -> {
                    // The seat must already be set. With no listener, the dialog still dismisses.
                    listener?.onGiftClick(roomPosition!!)
                    dismiss()
                }
                eloperLayout -> {
                    listener?.onEloperClick(roomPosition!!)
                    dismiss()
                }
            }
        }
    }
}
