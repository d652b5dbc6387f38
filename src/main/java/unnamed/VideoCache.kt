package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Remembers, per video URL, the address it is played from and the position reached. */
class VideoCache private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: VideoCache? = null

        @JvmStatic
        fun getInstance(context: Context): VideoCache =
            instance ?: synchronized(this) { instance ?: VideoCache(context.applicationContext).also { instance = it } }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("video_cache", Context.MODE_PRIVATE)

    fun saveUrl(url: String, position: Int) {
        prefs.edit().putInt(url, position).apply()
    }

    fun getCachedUrl(url: String): String? = url.takeIf { it.isNotEmpty() }
}
