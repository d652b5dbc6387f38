package unnamed

import android.content.Context

/**
 * The video proxy that playback goes through. The caching proxy library the app used isn't served, so the
 * proxy hands back the source address itself and the player reads it directly.
 */
object ProxyCacheUtils {

    class Proxy internal constructor() {
        fun getProxyUrl(url: String): String = url
    }

    private val proxy by lazy { Proxy() }

    @JvmStatic
    fun getProxy(context: Context): Proxy = proxy
}
