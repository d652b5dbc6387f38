/*
 * Builds a dialog from the layout and registers the commit button as its click target. On click it
 * passes the texts of the two fields to the listener. onClick never dismisses the dialog, so it
 * stays open after confirm.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.EditText
import com.telvoro.app.R
import com.telvoro.base.BaseDialog

/** The real-name dialog of a verification: the ID card number and the name, handed on by confirm. */
class InputDialog {

    interface Listener {
        fun onConfirm(id: String?, realName: String?)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * The views are looked up on first use, after init has set the layout; a view that is not
         * found reaches the listener as a null string.
         */
        private val idView: EditText? by lazy { findViewById<EditText>(R.id.et_idc) }
        private val nameView: EditText? by lazy { findViewById<EditText>(R.id.et_name) }
        private var listener: Listener? = null

        init {
            setContentView(R.layout.perfect_avatar_auth_fragment)
            setOnClickListener(R.id.btn_commit)
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            listener?.onConfirm(idView?.text?.toString(), nameView?.text?.toString())
        }
    }
}
