package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Watches an activity's window for the soft keyboard showing and hiding. */
class KeyboardObserver private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private val contentView: View = activity.window.decorView
    private var listener: OnKeyboardListener? = null
    private var shown = false

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: OnKeyboardListener?): KeyboardObserver {
        this.listener = listener
        return this
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        contentView.getWindowVisibleDisplayFrame(frame)
        val keyboardHeight = contentView.rootView.height - frame.bottom
        // A covered strip taller than a sixth of the screen is the keyboard, not a navigation bar
        val nowShown = keyboardHeight > contentView.rootView.height / 6
        if (nowShown == shown) {
            return
        }
        shown = nowShown
        if (nowShown) {
            listener?.onKeyboardShown(keyboardHeight)
        } else {
            listener?.onKeyboardHidden()
        }
    }

    interface OnKeyboardListener {
        fun onKeyboardShown(keyboardHeight: Int)

        fun onKeyboardHidden()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): KeyboardObserver = KeyboardObserver(activity)
    }
}
