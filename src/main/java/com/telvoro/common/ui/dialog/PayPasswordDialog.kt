/*
 * Shows a centered password dialog that watches its EditText and hands over the text once it
 * reaches six characters. The builder is its own TextWatcher and show listener: onShow focuses the
 * field and requests the keyboard, afterTextChanged checks the length and then dismisses and calls
 * Listener.onConfirm, and the close view dismisses and calls onCancel.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.telvoro.base.BaseDialog
import com.telvoro.common.R

/**
 *    desc   : 支付密码对话框：输入满六位密码后回调
 */
class PayPasswordDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), TextWatcher,
        BaseDialog.OnShowListener {

        companion object {
            /** 支付密码的位数 */
            private const val PASSWORD_LENGTH = 6
        }

        private val titleView: TextView? by lazy { findViewById<TextView?>(R.id.tv_pay_title) }
        private val messageView: TextView? by lazy { findViewById<TextView?>(R.id.tv_pay_message) }
        private val hintView: TextView? by lazy { findViewById<TextView?>(R.id.tv_pay_hint) }
        private val passwordView: EditText? by lazy { findViewById<EditText?>(R.id.et_pay_password) }
        private val closeView: View? by lazy { findViewById<View?>(R.id.iv_pay_close) }

        /** 事件监听 */
        private var listener: Listener? = null

        init {
            setContentView(R.layout.pay_password_dialog)
            setGravity(Gravity.CENTER)
            // Passed to the base builder as not cancelable; the close view, handled in
            // onViewClick, is what leads to onCancel here.
            setCancelable(false)
            setOnClickListener(closeView)
            // Registering the builder here means every edit of the field reaches afterTextChanged.
            passwordView?.addTextChangedListener(this)
            setOnShowListener(this)
        }

        fun setTitle(text: CharSequence?): Builder {
            titleView?.text = text
            return this
        }

        /**
         * 要支付的金额等说明
         */
        fun setMessage(text: CharSequence?): Builder {
            messageView?.text = text
            messageView?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            return this
        }

        /**
         * 输入框上方的提示
         */
        fun setHint(text: CharSequence?): Builder {
            hintView?.text = text
            hintView?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            return this
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        override fun onShow(dialog: BaseDialog?) {
            passwordView?.requestFocus()
            // Focus comes first so the delayed showKeyboard call targets a field that already
            // holds focus.
            postDelayed({ showKeyboard(passwordView) }, 100)
        }

        override fun onViewClick(view: View) {
            if (view === closeView) {
                dismiss()
                listener?.onCancel(getDialog())
            }
        }

        /**
         * Both callbacks are required by TextWatcher and left empty; only the finished text in
         * afterTextChanged matters.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val password = s?.toString() ?: return
            // E.g. after five characters the length is 5 and nothing happens; the sixth makes it
            // 6, which dismisses the dialog and passes the whole six-character string to
            // onConfirm.
            if (password.length < PASSWORD_LENGTH) {
                return
            }
            dismiss()
            listener?.onConfirm(getDialog(), password)
        }
    }

    interface Listener {
        /**
         * 输入完成时回调
         */
        fun onConfirm(dialog: BaseDialog?, password: String)

        /**
         * 点击关闭时回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
