/*
 * Provides a generic builder that gives dialogs a shared frame: a title, cancel and confirm
 * buttons, and a container for extra content. The constructor installs the frame, its background
 * and centred gravity, and binds both buttons for clicks. Subclasses inflate their own content
 * into the container and handle clicks, calling dismissAfterClick so the autoDismiss flag is
 * honoured. Setters return the builder cast to B, so chained calls keep the subclass type.
 */
package com.telvoro.common.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.telvoro.base.BaseDialog
import com.telvoro.common.R

import unnamed.AppSettings

/**
 *    desc   : 通用对话框
 */
class CommonDialogs {
    /**
     *    desc   : 带标题和取消、确定的 Dialog
     */
    open class BaseDialogBuilder<B : BaseDialogBuilder<B>>(context: Context) :
        BaseDialog.Builder<B>(context) {

        /** 确定和取消点击后是否自动关闭弹窗 */
        protected var autoDismiss = true

        /** 内容布局容器 */
        protected val containerView: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.ll_ui_container) }

        /** 标题 */
        private val titleView: TextView? by lazy { findViewById<TextView?>(R.id.tv_ui_title) }

        /** 取消按钮 */
        val cancelView: TextView? by lazy { findViewById<TextView?>(R.id.tv_ui_cancel) }

        /** 确定按钮 */
        val confirmView: TextView? by lazy { findViewById<TextView?>(R.id.tv_ui_confirm) }

        /**
         * The lazy views cache the result of their first lookup, so setContentView must run before
         * bindButtons reads the two buttons.
         */
        init {
            setContentView(R.layout.ui_dialog)
            setWindowBackground(AppSettings.config.dialogBackground())
            setGravity(Gravity.CENTER)
            bindButtons(cancelView, confirmView)
        }

        fun setAutoDismiss(autoDismiss: Boolean): B {
            this.autoDismiss = autoDismiss
            // This unchecked cast holds only when a subclass passes itself as B.
            return this as B
        }

        fun setCancelText(@StringRes id: Int): B {
            return setCancelText(getString(id))
        }

        fun setCancelText(text: CharSequence?): B {
            cancelView?.text = text
            return this as B
        }

        fun setConfirmText(@StringRes id: Int): B {
            return setConfirmText(getString(id))
        }

        fun setConfirmText(text: CharSequence?): B {
            confirmView?.text = text
            return this as B
        }

        fun setContentLayout(@LayoutRes id: Int): B {
            // attachToRoot is false, so the container only supplies the layout params and
            // addContentView does the attaching.
            return addContentView(LayoutInflater.from(context).inflate(id, containerView, false))
        }

        fun addContentView(view: View?): B {
            // Index 1 puts the view after the container's first child, so the container needs at
            // least one child or addView throws.
            containerView?.addView(view,1)
            return this as B
        }

        /**
         * 确定按钮样式
         */
        fun setConfirmStyle(style: Int): B {
            // Only style 1 has an effect; every other value leaves the confirm button unchanged.
            when (style) {
                1 -> {
                    confirmView?.background = getDrawable(R.drawable.button_app_circle_selector)
                    confirmView?.setTextColor(getColor(R.color.white))
                }
                else -> {}
            }
            return this as B
        }

        fun setTitle(@StringRes id: Int): B {
            return setTitle(getString(id))
        }

        fun setTitle(text: CharSequence?): B {
            titleView?.text = text
            return this as B
        }

        /**
         * 按钮点击完成后是否自动关闭弹窗
         */
        protected fun dismissAfterClick() {
            // With autoDismiss false, clicks leave the dialog open and the listener must dismiss
            // it.
            if (autoDismiss) {
                dismiss()
            }
        }
    }
}
