/*
 * A dialog anchored to the bottom of the screen and built from a view binding. Tapping commit
 * trims the typed text; when anything remains, it closes the dialog and hands the text to the
 * listener.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import com.telvoro.base.BaseDialog
import com.telvoro.voicechatroom.databinding.CommentInputDialogBinding

/** A line of text to send to the voice room. */
class MessageInputDialog {

    interface Listener {
        fun onInput(input: String, dialog: BaseDialog?)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * Inflated once per builder with no parent view; setContentView in init attaches its root.
         */
        private val binding = CommentInputDialogBinding.inflate(android.view.LayoutInflater.from(context))
        private var listener: Listener? = null

        init {
            setContentView(binding.root)
            setGravity(Gravity.BOTTOM)
            setOnClickListener(binding.btnCommit)
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            if (view == binding.btnCommit) {
                // Trimming makes input of only spaces count as empty: "  " becomes "", so the tap
                // is ignored and the dialog stays open.
                val input = binding.etInput.text?.toString()?.trim() ?: ""
                if (input.isEmpty()) return
                // The dialog is fetched before dismiss() and passed on, so the listener still
                // receives it after it has been closed.
                val dialog = getDialog()
                dismiss()
                listener?.onInput(input, dialog)
            }
        }
    }
}
