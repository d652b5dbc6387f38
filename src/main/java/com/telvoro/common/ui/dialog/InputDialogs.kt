/*
 * Builds a text-input dialog on the common frame by inflating the input layout into the shared
 * container. Setters configure the RegexEditText's text, hint, regex filter, length limit and line
 * limits. Once the dialog is shown, the keyboard opens after a short delay. The keyboard's Done
 * action is routed to the confirm button. Confirm or cancel clicks first apply the optional
 * auto-dismiss, then report to InputDialogListener.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.widget.view.RegexEditText

/**
 *    desc   : 输入对话框
 */
class InputDialogs {
    /**
     * 输入弹窗
     */
    class InputDialog(context: Context) : CommonDialogs.BaseDialogBuilder<InputDialog>(context),
        BaseDialog.OnShowListener, TextView.OnEditorActionListener {

        /** 输入框 */
        val inputView: RegexEditText? by lazy { findViewById<RegexEditText?>(R.id.tv_input_message) }

        /** 事件监听 */
        private var listener: InputDialogListener? = null

        init {
            // Inflating the input layout before inputView is first read lets its lazy lookup find
            // the field inside the added content.
            setContentLayout(R.layout.input_dialog)
            inputView?.setOnEditorActionListener(this)
            setOnShowListener(this)
        }

        fun setText(@StringRes id: Int): InputDialog {
            setText(getString(id))
            return this
        }

        fun setText(text: CharSequence?): InputDialog {
            inputView?.setText(text)
            // Returns early if the view is missing; for non-empty text the cursor moves to the
            // end, so "abc" gives selection 3.
            val length = inputView?.text?.length ?: return this
            if (length > 0) {
                inputView?.requestFocus()
                inputView?.setSelection(length)
            }
            return this
        }

        fun setHint(@StringRes id: Int): InputDialog {
            setHint(getString(id))
            return this
        }

        fun setHint(text: CharSequence?): InputDialog {
            inputView?.hint = text
            return this
        }

        fun setRegex(regex: String?): InputDialog {
            inputView?.setInputRegex(regex)
            return this
        }

        fun setMaxLength(length: Int): InputDialog {
            inputView?.addFilter(InputFilter.LengthFilter(length))
            return this
        }

        fun setListener(listener: InputDialogListener?): InputDialog {
            this.listener = listener
            return this
        }

        fun setMaxLines(lines: Int): InputDialog {
            // Values above 1 turn off single-line mode so the limit can take effect; 1 or less
            // keeps the current mode.
            if (lines > 1) {
                inputView?.setSingleLine(false)
            }
            inputView?.setMaxLines(lines)
            return this
        }

        fun setMinLines(lines: Int): InputDialog {
            if (lines > 1) {
                inputView?.setSingleLine(false)
            }
            inputView?.setMinLines(lines)
            return this
        }

        fun setInputGravity(gravity: Int): InputDialog {
            inputView?.gravity = gravity
            return this
        }

        override fun onShow(dialog: BaseDialog?) {
            postDelayed({ showKeyboard(inputView) }, 100)
        }

        override fun onEditorAction(
            view: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                // Done acts like tapping confirm by going through the shared click path, and
                // returning true consumes the action; other action ids return false so the default
                // handling runs.
                findViewById<View>(R.id.tv_ui_confirm)?.let { onClick(it) }
                return true
            }
            return false
        }

        override fun onViewClick(v: View) {
            when (v.id) {
                R.id.tv_ui_confirm -> {
                    dismissAfterClick()
                    // Dismissal runs before the callback, and a null text is reported as an empty
                    // string.
                    listener?.onConfirm(build(), inputView?.text?.toString() ?: "")
                }

                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(build())
                }
            }
        }
    }

    /**
     * 对话框监听接口
     */
    interface InputDialogListener {
        fun onConfirm(dialog: BaseDialog?, content: String)
        /**
         * The default body is empty, so implementers only need to supply onConfirm.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
