package unnamed

import android.app.Activity
import com.telvoro.common.app.AppActivity

/**
 * Checks on text the user types in (nicknames and the like) and the screen's loading mask.
 */
object MaskUtils {

    /**
     * True when the text holds characters a name may not carry: control characters,
     * emoji and other pictographs (symbols, unpaired or paired surrogates, private use).
     */
    @JvmStatic
    fun isIllegal(text: CharSequence?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        var i = 0
        while (i < text.length) {
            val codePoint = Character.codePointAt(text, i)
            when (Character.getType(codePoint)) {
                Character.CONTROL.toInt(), Character.SURROGATE.toInt(), Character.PRIVATE_USE.toInt(),
                Character.OTHER_SYMBOL.toInt(), Character.UNASSIGNED.toInt() -> return true
            }
            if (Character.isSupplementaryCodePoint(codePoint) && !Character.isLetterOrDigit(codePoint)) {
                return true
            }
            i += Character.charCount(codePoint)
        }
        return false
    }

    /**
     * Hides the loading dialog of the given screen.
     */
    @JvmStatic
    fun hideLoading(activity: Activity?) {
        (activity as? AppActivity)?.hideDialog()
    }
}
