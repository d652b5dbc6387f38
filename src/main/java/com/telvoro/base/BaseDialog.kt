/*
 * Dialog base that listens to its own show and dismiss events and passes them to a single show
 * callback plus a list of Listener objects. Its Builder collects the window settings, content view
 * and click wiring, and create makes a fresh BaseDialog from them. Most setters also push their
 * value to a dialog that already exists. build reuses the dialog made before and show builds and
 * shows it; dismiss closes it without dropping it, so the next show reuses the same one.
 */
package com.telvoro.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

open class BaseDialog @JvmOverloads constructor(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogTheme) :
    AppCompatDialog(context, themeResId), DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private val listeners: MutableList<Listener> = ArrayList()
    private var onShowListener: OnShowListener? = null

    /**
     * The dialog registers itself as the platform show and dismiss listener; the setOnShowListener
     * overload below keeps its callback in a field, so it does not take that place.
     */
    init {
        super.setOnShowListener(this)
        super.setOnDismissListener(this)
    }

    /**
     * The listener hears the show and the dismiss of this dialog (the queue of DialogManager relies on it)
     */
    fun setShowListener(listener: Listener?) {
        // Adding the same listener twice is ignored, and null is never added.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * The listener stops hearing this dialog
     */
    fun setDismissListener(listener: Listener?) {
        listeners.remove(listener)
    }

    fun setOnShowListener(listener: OnShowListener?) {
        onShowListener = listener
    }

    override fun onShow(dialog: DialogInterface?) {
        onShowListener?.onShow(this)
        // Both loops run over a copy, so a listener may remove itself during the callback without
        // breaking the loop.
        ArrayList(listeners).forEach { it.onShow(this) }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        ArrayList(listeners).forEach { it.onDismiss(this) }
    }

    interface Listener {
        fun onShow(dialog: BaseDialog?) {}
        fun onDismiss(dialog: BaseDialog?)
    }

    interface OnShowListener {
        fun onShow(dialog: BaseDialog?)
    }

    interface DismissListener {
        fun onDismiss(dialog: BaseDialog?)
    }

    interface OnConfirmListener {
        fun onConfirm(dialog: BaseDialog?)
    }

    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) : View.OnClickListener {

        private var dialog: BaseDialog? = null
        private var contentView: View? = null
        /**
         * Bound to the main looper, so postDelayed runs on the UI thread whatever thread posts.
         */
        private val handler = Handler(Looper.getMainLooper())

        @StyleRes
        private var animStyle = 0
        private var gravity = Gravity.NO_GRAVITY
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var backgroundDimEnabled = true
        private var dimAmount = 0.5f
        @DrawableRes
        private var windowBackground = 0
        private var onShowListener: OnShowListener? = null

        fun setContentView(@LayoutRes id: Int): B {
            // Inflating against a throwaway FrameLayout without attaching gives the root view
            // layout params built from its layout_width and layout_height, which
            // setContentView(view) then reads.
            return setContentView(LayoutInflater.from(context).inflate(id, FrameLayoutHolder(context), false))
        }

        fun setContentView(view: View): B {
            contentView = view
            val params = view.layoutParams
            // The params win only while both sizes are still wrap_content. Once setWidth or
            // setHeight has changed either size, the view's own sizes are ignored: for example,
            // setWidth(MATCH_PARENT) followed by a 300 by 200 layout keeps the height at
            // wrap_content.
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = params.width
                height = params.height
            }
            return this as B
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            dialog?.window?.setGravity(gravity)
            return this as B
        }

        fun setWidth(width: Int): B {
            this.width = width
            // Keeps the height the window has now and replaces only the width; setHeight does the
            // same the other way round.
            dialog?.window?.let { it.setLayout(width, it.attributes.height) }
            return this as B
        }

        fun setHeight(height: Int): B {
            this.height = height
            dialog?.window?.let { it.setLayout(it.attributes.width, height) }
            return this as B
        }

        fun setAnimStyle(@StyleRes id: Int): B {
            animStyle = id
            dialog?.window?.setWindowAnimations(id)
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            dialog?.setCancelable(cancelable)
            return this as B
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            canceledOnTouchOutside = cancel
            dialog?.setCanceledOnTouchOutside(cancel)
            return this as B
        }

        fun setBackgroundDimEnabled(enabled: Boolean): B {
            backgroundDimEnabled = enabled
            dialog?.window?.let { applyDim(it) }
            return this as B
        }

        fun setDimAmount(amount: Float): B {
            dimAmount = amount
            dialog?.window?.let { applyDim(it) }
            return this as B
        }

        fun setWindowBackground(@DrawableRes id: Int): B {
            windowBackground = id
            // 0 means no background resource and leaves the theme's background in place.
            if (id != 0) {
                dialog?.window?.setBackgroundDrawableResource(id)
            }
            return this as B
        }

        fun setOnShowListener(listener: OnShowListener?): B {
            onShowListener = listener
            // Goes to the dialog's own overload, so the platform listener stays on the dialog.
            dialog?.setOnShowListener(listener)
            return this as B
        }

        fun setOnClickListener(@IdRes vararg ids: Int) {
            // Only views found in the content view set so far get wired; each click goes to
            // onViewClick.
            ids.forEach { findViewById<View>(it)?.setOnClickListener(this) }
        }

        fun setOnClickListener(vararg views: View?) {
            views.forEach { it?.setOnClickListener(this) }
        }

        fun bindClick(@IdRes vararg ids: Int) {
            setOnClickListener(*ids)
        }

        fun bindButtons(vararg views: View?) {
            setOnClickListener(*views)
        }

        override fun onClick(view: View) {
            onViewClick(view)
        }

        open fun onViewClick(view: View) {}

        fun <V : View?> findViewById(@IdRes id: Int): V? {
            return contentView?.findViewById<View>(id) as V?
        }

        fun getString(@StringRes id: Int): String = context.getString(id)

        fun startActivity(clazz: Class<out android.app.Activity>) = context.startActivity(Intent(context, clazz))

        @ColorInt
        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

        fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

        fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
            return handler.postDelayed(runnable, delayMillis)
        }

        fun showKeyboard(view: View?) {
            if (view == null) return
            // Does nothing when the view is null or the input method service is not available.
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            manager.showSoftInput(view, 0)
        }

        fun isShowing(): Boolean = dialog?.isShowing == true

        fun getDialog(): BaseDialog? = dialog

        open fun create(): BaseDialog {
            // Throws IllegalStateException when no content view was set.
            val view = checkNotNull(contentView)
            // A dialog still on screen from an earlier create is dismissed before it is replaced.
            if (isShowing()) {
                dismiss()
            }
            // Built with the default BaseDialogTheme, not a theme chosen through the builder.
            val dialog = BaseDialog(context)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            // Touch-outside cancel is set only on a cancelable dialog.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            }
            dialog.setOnShowListener(onShowListener)
            dialog.window?.let { window ->
                window.setWindowAnimations(animStyle)
                // NO_GRAVITY, the starting value, becomes CENTER.
                window.setGravity(if (gravity == Gravity.NO_GRAVITY) Gravity.CENTER else gravity)
                window.setLayout(width, height)
                if (windowBackground != 0) {
                    window.setBackgroundDrawableResource(windowBackground)
                }
                applyDim(window)
            }
            this.dialog = dialog
            return dialog
        }

        /**
         * Returns the dialog made before, even one already dismissed; only the first call, or an
         * explicit create, builds a new one.
         */
        fun build(): BaseDialog = dialog ?: create()

        open fun show(): BaseDialog {
            val dialog = build()
            dialog.show()
            return dialog
        }

        open fun dismiss() {
            dialog?.dismiss()
        }

        private fun applyDim(window: android.view.Window) {
            // Dims behind the dialog by dimAmount (0 to 1, 0.5 by default), or turns dimming off.
            if (backgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setDimAmount(dimAmount)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /** Parent used only to read the layout params of an inflated content layout */
    private class FrameLayoutHolder(context: Context) : android.widget.FrameLayout(context)
}
