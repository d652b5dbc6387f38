/*
 * Builds a two-button confirm dialog on top of CommonDialog.BaseDialogBuilder. The init step loads
 * the layout, the setters fill in the message and button labels or store one ConfirmListener, and
 * onViewClick sends the confirm and cancel taps to that listener. Every setter returns the builder
 * so calls can be chained.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.telvoro.base.BaseDialog
import com.telvoro.common.R

/**
 *    desc   : 确认对话框
 */
class ConfirmDialog {

    class DialogBuilder(context: Context) : CommonDialog.BaseDialogBuilder<DialogBuilder>(context) {

        /**
         * Looked up on first read and then kept, so it relies on setContentLayout in init having
         * run first; if the lookup gives null, setMessage changes nothing.
         */
        private val messageView: TextView? by lazy { findViewById<TextView?>(R.id.tv_confirm_message) }

        /** 事件监听 */
        private var listener: ConfirmListener? = null

        init {
            setContentLayout(R.layout.confirm_dialog)
        }

        fun setMessage(@StringRes id: Int): DialogBuilder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): DialogBuilder {
            messageView?.text = text
            return this
        }

        /**
         * setContent, setConfirm, setCancel and setConfirmListener only forward to other setters,
         * so both spellings behave the same.
         */
        fun setContent(text: CharSequence?): DialogBuilder {
            return setMessage(text)
        }

        fun setConfirm(text: CharSequence?): DialogBuilder {
            return setConfirmText(text)
        }

        fun setCancel(text: CharSequence?): DialogBuilder {
            return setCancelText(text)
        }

        fun setListener(listener: ConfirmListener?): DialogBuilder {
            this.listener = listener
            return this
        }

        fun setConfirmListener(listener: ConfirmListener?): DialogBuilder {
            return setListener(listener)
        }

        override fun onViewClick(view: View) {
            when (view.id) {
                // dismissAfterClick runs before the listener, and getDialog() is read after that
                // step; the cancel branch keeps the same order.
                R.id.tv_ui_confirm -> {
                    dismissAfterClick()
                    listener?.onConfirm(getDialog())
                }

                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(getDialog())
                }
            }
        }
    }

    /**
     * Only onConfirm must be implemented because onCancel has an empty default; OnListener and
     * Listener below add no members.
     */
    interface ConfirmListener {
        fun onConfirm(dialog: BaseDialog?)
        fun onCancel(dialog: BaseDialog?) {}
    }

    /** 确定和取消都需处理的监听 */
    interface OnListener : ConfirmListener

    /** 只处理确定的监听 */
    interface Listener : ConfirmListener
}
