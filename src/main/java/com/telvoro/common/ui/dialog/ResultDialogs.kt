/*
 * Builds a standalone result dialog with an image, a title, a message and a single confirm button.
 * It extends the base builder directly rather than the common frame, so it has no cancel button
 * and no autoDismiss flag. Setters fill or restyle the views of the transparent layout, and
 * loadImage fetches a remote image with Glide. A confirm tap notifies the listener and then always
 * dismisses.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.telvoro.base.BaseDialog
import com.telvoro.common.R
import com.telvoro.common.http.glide.GlideApp

/**
 *    desc   : 结果提示对话框
 */
class ResultDialogs {
    /**
     * 提示弹窗，只有确定按钮
     */
    class ResultDialog(context: Context) : BaseDialog.Builder<ResultDialog>(context)  {

        val imageView: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_image) }
        val titleView: TextView? by lazy { findViewById<TextView?>(R.id.tv_title) }
        val messageView: TextView? by lazy { findViewById<TextView?>(R.id.tv_msg) }
        val confirmView: TextView? by lazy { findViewById<TextView?>(R.id.tv_ui_confirm) }

        /** 事件监听 */
        private var listener: ConfirmDialog.ConfirmListener? = null

        init {
            // The content view is set before any lazy view is read, and only tv_ui_confirm is
            // registered for clicks.
            setContentView(R.layout.success_transparent_dialog)
            bindClick(R.id.tv_ui_confirm)
        }

        fun setConfirmText(@StringRes id: Int): ResultDialog {
            return setConfirmText(getString(id))
        }

        fun setConfirmText(text: CharSequence?): ResultDialog {
            confirmView?.text = text
            return this
        }

        fun setConfirmBackground(@DrawableRes id: Int): ResultDialog {
            confirmView?.setBackgroundResource(id)
            return this
        }

        /**
         * Takes a color resource id, resolved through getColor, not a packed ARGB value.
         */
        fun setConfirmTextColor(@ColorRes id: Int): ResultDialog {
            confirmView?.setTextColor(getColor(id))
            return this
        }

        fun setImageResource(@DrawableRes id: Int): ResultDialog {
            imageView?.setImageResource(id)
            return this
        }

        fun loadImage(url: String?): ResultDialog {
            GlideApp.with(context)
                .load(url)
                .into(imageView!!)
            return this
        }

        fun setListener(listener: ConfirmDialog.ConfirmListener?): ResultDialog {
            this.listener = listener
            return this
        }

        fun setMessage(@StringRes id: Int): ResultDialog {
            setMessage(getString(id))
            return this
        }

        fun setMessage(text: CharSequence?): ResultDialog {
            messageView?.text = text
            return this
        }

        fun setTitle(@StringRes id: Int): ResultDialog {
            return setTitle(getString(id))
        }

        fun setTitle(text: CharSequence?): ResultDialog {
            titleView?.text = text
            return this
        }

        override fun onViewClick(view: View) {
            if (view.id == R.id.tv_ui_confirm) {
                // Unlike the common-frame dialogs, the listener runs before dismissal, and
                // dismissal cannot be turned off.
                listener?.onConfirm(build())
                this.dismiss()
            }
        }
    }
}
