/*
 * Builds the dialog shown for a picked-up bottle. init inflates the layout, fills in the bottle's
 * text, the sender's name and a circle-cropped avatar, and routes both buttons' clicks to this
 * builder. A click closes the dialog first. It then tells the listener onConfirm for the reply
 * button or onCancel for the throw-back button, passing the dialog.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.telvoro.base.BaseDialog
import com.telvoro.common.http.glide.GlideApp
import com.telvoro.common.ui.dialog.ConfirmDialog
import com.telvoro.driftBottle.R
import com.telvoro.driftBottle.http.model.DriftBottleIndex

/** The bottle just picked up: who threw it and what it says; reply (confirm) or throw it back (cancel). */
class DriftBottleRewardDialogs {

    class Builder(context: Context, val bottle: DriftBottleIndex?) : BaseDialog.Builder<Builder>(context) {
        /**
         * The lazy lookups first run inside init, after setContentView, so the views already exist
         * when they are found.
         */
        private val avatarView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_avatar) }
        private val nameView: TextView? by lazy { findViewById<TextView>(R.id.tv_name) }
        private val messageView: TextView? by lazy { findViewById<TextView>(R.id.tv_message) }
        private val replyView: TextView? by lazy { findViewById<TextView>(R.id.btn_callback) }
        private val throwBackView: TextView? by lazy { findViewById<TextView>(R.id.btn_change) }
        private var listener: ConfirmDialog.ConfirmListener? = null

        init {
            setContentView(R.layout.drift_bottle_reward_dialog)
            setWindowBackground(AppSettings.config.dialogBackground())
            setGravity(Gravity.CENTER)
            setOnClickListener(replyView, throwBackView)
            // A null bottle or member_info leaves the text empty rather than failing.
            messageView?.text = bottle?.content
            nameView?.text = bottle?.member_info?.nickname
            avatarView?.let {
                GlideApp.with(context)
                    .load(bottle?.member_info?.avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(it)
            }
        }

        fun setListener(listener: ConfirmDialog.ConfirmListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            // Taken before dismiss, so the listener receives the same dialog object that was just
            // closed.
            val dialog = getDialog()
            dismiss()
            if (view == replyView) {
                listener?.onConfirm(dialog)
            } else if (view == throwBackView) {
                listener?.onCancel(dialog)
            }
        }
    }
}
