/*
 * Builds a wait dialog that the user cannot cancel, with no background dimming and a toast
 * animation; its message line hides itself when the message is null.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.telvoro.base.BaseDialog
import com.telvoro.common.R

class WaitDialog {

    class WaitDialogBuilder(context: Context) : BaseDialog.Builder<WaitDialogBuilder>(context) {
        val tvWaitMessage: TextView? by lazy { findViewById(R.id.tv_wait_message) }

        init {
            setContentView(R.layout.wait_dialog)
            setAnimStyle(android.R.style.Animation_Toast)
            setCancelable(false)
            setBackgroundDimEnabled(false)


        }

        fun setMessage(msg: CharSequence?): WaitDialogBuilder {
            tvWaitMessage?.setText(msg)
            // Only null hides the line; an empty string still leaves it visible.
            tvWaitMessage?.setVisibility(if (msg == null) View.GONE else View.VISIBLE)
            return this
        }

        fun setMessageRes(@StringRes id: Int): WaitDialogBuilder {
            setMessage(getString(id))
            return this
        }
    }
}
