package unnamed

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object HandlerProvider {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
