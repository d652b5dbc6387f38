/*
 * Builds a centered dialog from an inflated view binding that shows two seat avatars and reports a
 * confirm tap to a listener the caller supplies. Callers chain setPositions and setCallback before
 * showing it, and the commit button is the only click it handles.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import com.telvoro.base.BaseDialog
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.voicechatroom.databinding.RoomElopeDialogBinding
import com.telvoro.voicechatroom.http.RoomPosition

/** Two mic seats side by side (the one granted and one's own); confirm goes on. */
class MicMoveDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val binding = RoomElopeDialogBinding.inflate(android.view.LayoutInflater.from(context))
        private var callback: ConfirmDialog.ConfirmListener? = null

        init {
            setContentView(binding.root)
            setGravity(Gravity.CENTER)
            setOnClickListener(binding.btnCommit)
        }

        fun setPositions(mic: RoomPosition?, currentMic: RoomPosition?): Builder {
            // A missing position or seat user falls back to resource 0, which leaves that image
            // view without a drawable.
            binding.ivAvatar.setImageResource(mic?.micUser?.resId ?: 0)
            binding.ivAvatar2.setImageResource(currentMic?.micUser?.resId ?: 0)
            return this
        }

        fun setCallback(callback: ConfirmDialog.ConfirmListener?): Builder {
            this.callback = callback
            return this
        }

        override fun onClick(view: View) {
            if (view == binding.btnCommit) {
                // The dialog is read before dismissing so the listener gets that same instance;
                // with no callback set, the tap only closes it.
                val dialog = getDialog()
                dismiss()
                callback?.onConfirm(dialog)
            }
        }
    }
}
