/*
 * Builds a non-cancelable message dialog on the common frame. Its own title and message views sit
 * inside the inflated content layout. A listener is told of confirm or cancel clicks after the
 * optional auto-dismiss.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.telvoro.common.R

/**
 *    desc   : 提示对话框
 */
class MessageDialogs {
    /**
     * 提示弹窗
     */
    class MessageDialog(context: Context) : CommonDialogs.BaseDialogBuilder<MessageDialog>(context){

        val titleView: TextView? by lazy { findViewById<TextView?>(R.id.tv_title) }
        val messageView: TextView? by lazy { findViewById<TextView?>(R.id.tv_msg) }

        /** 事件监听 */
        private var listener: ConfirmDialog.ConfirmListener? = null

        init {
            setContentLayout(R.layout.success_dialog)
            setCancelable(false)
            // Empties the cancel button's label; the button itself stays bound to clicks.
            setCancelText("")
        }

        fun setListener(listener: ConfirmDialog.ConfirmListener?): MessageDialog {
            this.listener = listener
            return this
        }

        fun setMessage(text: String): MessageDialog {
            messageView?.text = text
            return this
        }

        /**
         * A String argument picks this overload over the inherited CharSequence one, so it sets
         * tv_title in the content rather than the frame's title.
         */
        fun setTitle(text: String) : MessageDialog {
            titleView?.text = text
            return this
        }

        override fun onViewClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    dismissAfterClick()
                    listener?.onConfirm(build())
                }

                R.id.tv_ui_cancel -> {
                    dismissAfterClick()
                    listener?.onCancel(build())
                }

                else -> {
                }
            }
        }
    }
}
