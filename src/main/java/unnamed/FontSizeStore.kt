package unnamed

import android.content.Context

/**
 * The user's chosen font scale, kept in the app's preferences; 0 means "follow the system".
 */
class FontSizeStore(private val context: Context) {

    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getScale(): Float = prefs.getFloat(KEY_SCALE, 0F)

    fun setScale(scale: Float) {
        prefs.edit().putFloat(KEY_SCALE, scale).apply()
    }

    private companion object {
        const val PREFS = "font_size"
        const val KEY_SCALE = "scale"
    }
}
