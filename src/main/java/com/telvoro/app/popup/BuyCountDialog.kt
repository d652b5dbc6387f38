/*
 * Builds a confirm/cancel popup that shows a title, a list of rule strings and up to three
 * tappable views. Builder inflates the layout and registers the close, confirm and cancel views in
 * its init block, and chained setters then fill in the title, rules and button texts. A tap on
 * confirm or cancel passes create() to the matching Listener method, then dismisses only while
 * autoDismiss is true. The close icon always dismisses and never calls the listener. The confirm
 * button is hidden when the current user's VIP level equals 1.
 */
package com.telvoro.app.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvoro.app.R
import com.telvoro.base.BaseDialog
import com.telvoro.common.app.AppAdapter
import unnamed.UserInfoManager
import unnamed.setGone

class BuyCountDialog {
    /**
     * Shows each rule string as the text of one chat_rule_item row.
     */
    private class RuleAdapter(context: Context) : AppAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.chat_rule_item) {
            private val textView by lazy { findViewById<TextView>(R.id.tv_text) }

            override fun onBind(position: Int) {
                val item = getItem(position)
                textView?.text = item
            }
        }
    }

    interface Listener {
        /**
         * 点击确定时回调
         */
        fun onConfirm(dialog: BaseDialog?)

        /**
         * 点击取消时回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }

        private val confirmView by lazy { findViewById<TextView>(R.id.tv_confirm) }

        private val cancelView by lazy { findViewById<TextView>(R.id.tv_cancel) }

        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        private val ruleRecyclerView by lazy { findViewById<RecyclerView>(R.id.ruleRecyclerView) }

        /**
         * Stays null until setListener is called; without it, button taps can still dismiss
         * through autoDismiss but notify nobody.
         */
        private var listener: Listener? = null

        /**
         * Defaults to true, so both buttons close the dialog unless setAutoDismiss(false) is
         * called before the tap.
         */
        private var autoDismiss: Boolean = true

        init {
            setContentView(R.layout.buy_count_dialog)
            setOnClickListener( ivClose, confirmView, cancelView)
            // VIP 等级为 1 时隐藏确定按钮
            if (1 == UserInfoManager.getInstance().vipLevel) {
                confirmView?.setGone()
            }
        }

        /**
         * Matches the tapped view by comparing it with the three lazily looked-up views; any other
         * view falls through with no action.
         */
        override fun onClick(view: View) {
            if (view == ivClose) {
                dismiss()
            } else if (view == confirmView) {
                listener?.onConfirm(create())
                dismissIfAutoDismiss()
            } else if (view == cancelView) {
                listener?.onCancel(create())
                dismissIfAutoDismiss()
            }
        }

        //设置标题
        fun setTitle(s: String?): Builder {
            // A null or empty title leaves the layout's own text in place; the two button-text
            // setters follow the same rule.
            if (!TextUtils.isEmpty(s)) {
                titleView?.text = s
            }
            return this
        }

        fun setRules(list: List<String>?): Builder {
            // A null or empty list returns before any adapter is created, so the RecyclerView is
            // left untouched.
            if (list.isNullOrEmpty()) return this
            val adapter = RuleAdapter(context)
            ruleRecyclerView?.adapter = adapter
            adapter.setData(list)
            return this
        }

        fun setConfirmText(s: String?): Builder {
            if (!TextUtils.isEmpty(s)) {
                confirmView?.text = s
            }
            return this
        }

        fun setCancelText(s: String?): Builder {
            if (!TextUtils.isEmpty(s)) {
                cancelView?.text = s
            }
            return this
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 点击按钮后自动关闭对话框
         */
        fun setAutoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return this
        }

        private fun dismissIfAutoDismiss() {
            if (autoDismiss) {
                dismiss()
            }
        }
    }
}
