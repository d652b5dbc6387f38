/*
 * Shows one voice-room mic seat in one of two states: empty, with a loading image, or taken, with
 * the icon and name of the seat's mask. setData picks the state from whether the seat's id is set,
 * and fills in a missing mask from MessageIcon using the seat index given to bind. Taps on a taken
 * seat go to the elope listener, either directly from the elope icon or through a RoomMicDialog
 * whose choices are forwarded to the same listener.
 */
package com.telvoro.voicechatroom.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvoro.voicechatroom.databinding.RoomMicViewBinding
import com.telvoro.voicechatroom.http.RoomPosition
import unnamed.MessageIcon
import unnamed.RoomMicDialogs

/**
 * One mic seat of the voice room: empty, or the masked user on it (icon and name of the seat's mask).
 * Tapping a taken seat offers sending a gift or asking for the seat; tapping elope asks directly.
 */
class RoomMicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    interface OnElopeListener {
        fun onApplyMic(position: RoomPosition)
        fun onSendGiftToMic(pos: RoomPosition)
    }

    interface MicListener {
        fun onGiftClick(position: RoomPosition)
        fun onEloperClick(position: RoomPosition)
    }

    private val binding = RoomMicViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var micPos = 0
    private var data: RoomPosition? = null
    private var elopeListener: OnElopeListener? = null

    init {
        binding.ivAvatar.setOnClickListener(this)
        binding.ivElope.setOnClickListener(this)
        // The seat starts in the empty state until data is set.
        setData(null)
    }

    fun bind(pos: Int): RoomMicView {
        micPos = pos
        // Re-renders the current data, so a seat whose mask is not yet set picks one up for the
        // new index.
        setData(data)
        return this
    }

    fun getMicPos(): Int = micPos

    fun getData(): RoomPosition? = data

    fun setData(position: RoomPosition?) {
        data = position
        if (position?.id.isNullOrEmpty()) {
            binding.ivAvatar.setImageDrawable(null)
            binding.tvName.text = ""
            binding.ivLoad.visibility = View.VISIBLE
            binding.ivElope.visibility = View.GONE
            return
        }
        // The mask is looked up only when it is absent and is then stored on the position. It
        // therefore stays the same on later redraws, even if bind changes the seat index.
        if (position!!.micUser == null) {
            position.micUser = MessageIcon.instance.get(micPos)
        }
        binding.ivAvatar.setImageResource(position.micUser?.resId ?: 0)
        binding.tvName.text = position.micUser?.name
        binding.ivLoad.visibility = View.GONE
        binding.ivElope.visibility = View.VISIBLE
    }

    fun setOnElopeListener(listener: OnElopeListener?) {
        elopeListener = listener
    }

    fun startSpeaking() {
        if (data != null) binding.soundLevelView.start()
    }

    override fun onClick(v: View) {
        val position = data ?: return
        // Empty seats ignore taps.
        if (position.id.isNullOrEmpty()) return
        if (v == binding.ivElope) {
            elopeListener?.onApplyMic(position)
            return
        }
        // Any other tap, such as one on the avatar, opens the dialog. Its gift choice becomes
        // onSendGiftToMic and its elope choice becomes onApplyMic.
        RoomMicDialogs.RoomMicDialog(context)
            .setRoomPosition(position)
            .setMicListener(object : MicListener {
                override fun onGiftClick(position: RoomPosition) {
                    elopeListener?.onSendGiftToMic(position)
                }

                override fun onEloperClick(position: RoomPosition) {
                    elopeListener?.onApplyMic(position)
                }
            })
            .show()
    }
}
