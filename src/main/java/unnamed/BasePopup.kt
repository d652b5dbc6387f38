/*
 * A PopupWindow with a chained builder. Builder keeps the content view, size, gravity, offsets and
 * background until the first show, when create builds a focusable window that also closes on an
 * outside touch. Later shows reuse that window, so settings changed after the first show do not
 * reach it. The self-typed parameter B keeps a subclass's own type through the chained setters.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * A popup window built through [Builder]: the builder holds the content view and the placement,
 * creates the window on first show and shows it next to an anchor.
 */
open class BasePopup(val context: Context) : PopupWindow(context) {

    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) {

        /** The window once shown; null before. */
        var popup: BasePopup? = null
            private set
        private var contentView: View? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var gravity = Gravity.NO_GRAVITY
        private var xOffset = 0
        private var yOffset = 0
        /**
         * Colour 0 is fully transparent.
         */
        private var background: Drawable? = ColorDrawable(0)

        open fun setContentView(view: View): B {
            contentView = view
            return this as B
        }

        open fun setContentLayout(@LayoutRes id: Int): B {
            // The layout is inflated without a parent, so its root layout params are not applied,
            // and the popup's own width and height decide its size.
            return setContentView(LayoutInflater.from(context).inflate(id, null, false))
        }

        open fun setContentView(@LayoutRes id: Int): B = setContentLayout(id)

        fun getContentView(): View? = contentView

        fun <V : View> findViewById(id: Int): V? = contentView?.findViewById(id)

        open fun setWidth(width: Int): B {
            this.width = width
            return this as B
        }

        open fun setHeight(height: Int): B {
            this.height = height
            return this as B
        }

        open fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return this as B
        }

        open fun setXOffset(offset: Int): B {
            xOffset = offset
            return this as B
        }

        open fun setYOffset(offset: Int): B {
            yOffset = offset
            return this as B
        }

        /**
         * A single offset is applied to the vertical direction only.
         */
        open fun setOffset(offset: Int): B = setYOffset(offset)

        open fun setBackgroundDrawable(drawable: Drawable?): B {
            background = drawable
            return this as B
        }

        /**
         * This takes a colour value, not a resource id; getColor turns a resource id into a colour
         * first.
         */
        open fun setBackgroundDrawable(color: Int): B = setBackgroundDrawable(ColorDrawable(color))

        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

        open fun create(): BasePopup {
            val window = BasePopup(context)
            window.contentView = contentView
            window.width = width
            window.height = height
            // Being focusable lets the window take key events such as back, and together with
            // outside touch it closes when the user taps elsewhere.
            window.isFocusable = true
            window.isOutsideTouchable = true
            window.setBackgroundDrawable(background)
            // The window is stored so that later shows and dismiss reach it.
            popup = window
            return window
        }

        fun isShowing(): Boolean = popup?.isShowing == true

        /** Shows the popup below [anchor]. */
        open fun showAsDropDown(anchor: View?): BasePopup {
            // The window is created only on the first show. A null anchor shows nothing but still
            // creates and returns the window.
            val window = popup ?: create()
            if (anchor != null) window.showAsDropDown(anchor, xOffset, yOffset, gravity)
            return window
        }

        open fun show(anchor: View?): BasePopup = showAsDropDown(anchor)

        /** Shows the popup over [parent] at the gravity set. */
        open fun showAtLocation(parent: View): BasePopup {
            val window = popup ?: create()
            // Here gravity and the offsets place the window within the parent's window, whereas
            // showAsDropDown applies them relative to the anchor.
            window.showAtLocation(parent, gravity, xOffset, yOffset)
            return window
        }

        open fun dismiss() {
            // Does nothing before the first show. The window is kept afterwards, so a later show
            // opens it again.
            popup?.dismiss()
        }
    }
}
