package unnamed

import androidx.annotation.DrawableRes
import com.telvoro.common.R

/**
 * Look settings shared by the dialogs
 */
class AppSettings {

    class Config {
        /** Window background of the dialogs with a title and buttons */
        @DrawableRes
        fun dialogBackground(): Int = R.drawable.common_dialog_background
    }

    companion object {
        @JvmField
        val config = Config()

        /** Window animation of the dialogs shown at the bottom: slide in from below. */
        /** Whether the dialogs close on back and on a touch outside. */
        const val isCancelable = true

        @JvmStatic
        fun getDialogAnimStyle(): Int = android.R.style.Animation_InputMethod

        /** Window background of the menu popups: transparent, the menu draws its own bubble. */
        @JvmStatic
        val menuBackgroundColor: android.graphics.drawable.Drawable
            get() = android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT)
    }
}
