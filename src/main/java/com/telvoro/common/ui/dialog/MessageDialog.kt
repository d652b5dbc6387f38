/*
 * Builds a message dialog that cannot be cancelled. Its body text has two tappable ranges in the
 * accent colour, and these open BrowserActivity with the user-agreement and privacy-policy URLs
 * from WebUrls. Confirming dismisses the dialog and reports onConfirm to the OnMessageListener.
 * Cancelling does not dismiss right away: it opens a ConfirmDialog, and only that dialog's cancel
 * callback dismisses this one and reports onCancel.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.ui.activity.BrowserActivity
import unnamed.StringDecoder
import unnamed.WebUrls

class MessageDialog {
    /**
     * The init block sets the layout, texts and cancel behaviour, so a caller only adds a listener
     * and shows the dialog; back presses and touches outside never close it.
     */
    class Builder(context: Context) : CommonDialog.BaseDialogBuilder<Builder>(context) {

        private val messageView by lazy { findViewById<TextView>(R.id.tv_message_message) }
        private var listener: OnMessageListener?=null
        init {
            setContentLayout(R.layout.message_dialog)
            setTitle(StringDecoder.decode("", ""))
            setCancelText(StringDecoder.decode("", ""))
            setConfirmText(StringDecoder.decode("", ""))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val messageText = StringDecoder.decode("", "")
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(messageText)
            // The link offsets fit the message text; a shorter (hidden) text gets no links
            if (spannableStringBuilder.length >= 127) {
            // Character ranges 114–120 and 121–127 become the two links, each six characters long
            // with an exclusive end; a tap inside a range calls that span's onClick.
            spannableStringBuilder.setSpan(FirstLinkSpan(context), 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(SecondLinkSpan(context), 121, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            messageView?.text=spannableStringBuilder
            // The colour spans reuse the exact link ranges, so only the tappable text is drawn in
            // the accent colour.
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_accent_color)), 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_accent_color)), 121, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod the TextView would not pass touches to the
            // ClickableSpans, and the links would not react.
            messageView?.movementMethod = LinkMovementMethod.getInstance()
            messageView?.text = spannableStringBuilder
        }


        fun setListener(listener: OnMessageListener?): Builder {
            this.listener = listener
            return this
        }
        /**
         * Handles only the shared confirm and cancel views; any other view id is ignored.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    dismiss()
                    // dismiss runs before the callback, so the listener receives a dialog that has
                    // already been dismissed.
                    listener?.onConfirm(getDialog())
                }
                R.id.tv_ui_cancel -> {
                     ConfirmDialog.DialogBuilder(context)
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(StringDecoder.decode("", ""))
                        .setCancelText(StringDecoder.decode("", ""))
                        .setListener(object : ConfirmDialog.OnListener {
                            override fun onCancel(dialog: BaseDialog?) {
                                dismiss()
                                listener?.onCancel(getDialog())
                            }

                            // Nothing happens here, so confirming in the nested dialog leaves this
                            // message dialog open.
                            override fun onConfirm(dialog: BaseDialog?) {
                            }

                        }).show()
                }
            }
        }

        /**
         * 点击后在浏览器中打开第一个链接
         */
        private class FirstLinkSpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.launcher.start(
                    context,
                    WebUrls.userAgreement(),
                    StringDecoder.decode("", "")
                )
            }
        }

        /**
         * 点击后在浏览器中打开第二个链接
         */
        private class SecondLinkSpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.launcher.start(
                    context,
                    WebUrls.privacyPolicy(),
                    StringDecoder.decode("", "")
                )
            }
        }

    }

    /**
     * In the dialog's own flow, both callbacks are invoked only after dismiss has been called on
     * the dialog.
     */
    interface OnMessageListener{
        fun onConfirm(dialog: BaseDialog?)
        fun onCancel(dialog: BaseDialog?)

    }
}
