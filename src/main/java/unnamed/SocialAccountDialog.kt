/*
 * Two constructors share one builder: the view form adds a selectable text holding the account,
 * and the edit form loads an input layout and keeps the type and listener. Whether inputView is
 * set decides whether a confirm tap copies or saves. Saving posts the new value and closes the
 * dialog only once the request succeeds.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.telvoro.common.R
import com.telvoro.common.http.api.SocialAccountApi
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.ui.dialog.CommonDialogs

/**
 * The social-account dialogs: `Builder(context, account)` shows another user's account and copies
 * it; `Builder(context, type, account, listener)` edits one of the user's own accounts
 * (1 WeChat, 2 Douyin, 3 Weibo, 4 QQ), saves it and hands the new value to the listener.
 */
class SocialAccountDialog {

    interface OnListener {
        fun onConfirm(nick: String)
    }

    class Builder private constructor(context: Context) :
        CommonDialogs.BaseDialogBuilder<Builder>(context) {

        private var type = 0
        private var account: String? = null
        private var listener: OnListener? = null
        private var inputView: EditText? = null

        /** Shows [account]; confirming copies it. */
        constructor(context: Context, account: String?) : this(context) {
            this.account = account
            addContentView(TextView(context).apply {
                text = account
                gravity = Gravity.CENTER
                setTextIsSelectable(true)
                // Padding is 20 dp horizontally and 10 dp vertically, scaled by the screen
                // density; at density 3 that is 60 and 30 pixels.
                val pad = (20 * context.resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
            })
        }

        /** Edits the account of [type], starting from [account]. */
        constructor(context: Context, type: Int, account: String?, listener: OnListener?) : this(context) {
            this.type = type
            this.account = account
            this.listener = listener
            setContentLayout(R.layout.input_dialog)
            inputView = findViewById(R.id.tv_input_message)
            inputView?.setText(account)
            // The cursor goes after the existing text, or to 0 when there is none.
            inputView?.setSelection(inputView?.text?.length ?: 0)
        }

        override fun onViewClick(view: View) {
            when (view.id) {
                R.id.tv_ui_cancel -> dismissAfterClick()
                R.id.tv_ui_confirm -> if (inputView == null) copy() else save()
            }
        }

        private fun copy() {
            val text = account
            // A null or empty account copies nothing, but the dialog still closes.
            if (!TextUtils.isEmpty(text)) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
            }
            dismissAfterClick()
        }

        private fun save() {
            val value = inputView?.text?.toString()?.trim() ?: ""
            // An empty input, or one equal to the stored account, sends no request; for example,
            // an input of " abc " trims to "abc" and closes without saving when the account is
            // "abc".
            if (value.isEmpty() || value == account) {
                dismissAfterClick()
                return
            }
            // The type picks which constructor slot carries the value: 1, 2 and 3 fill the second,
            // third and fourth slots, and 4 or any other type fills the first.
            val api = when (type) {
                1 -> SocialAccountApi(null, value, null, null)
                2 -> SocialAccountApi(null, null, value, null)
                3 -> SocialAccountApi(null, null, null, value)
                else -> SocialAccountApi(value, null, null, null)
            }
            // A context that isn't a LifecycleOwner passes null to both the request and its
            // callback.
            val owner = context as? LifecycleOwner
            Http.post(owner).api(api).request(object : HttpCallback2<HttpData<Any?>>(owner) {
                // The listener gets the trimmed value, and the dialog closes, only on this success
                // path.
                override fun onSucceed(result: HttpData<Any?>) {
                    listener?.onConfirm(value)
                    dismissAfterClick()
                }
            })
        }
    }
}
