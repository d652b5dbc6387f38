package unnamed

import android.util.Log

/** Debug logging: each message goes to every planted tree; nothing is logged before one is planted. */
object Logger {
    private val trees = mutableListOf<DebugTree>()

    @JvmStatic
    fun plant(tree: DebugTree) {
        synchronized(trees) { trees.add(tree) }
    }

    @JvmStatic
    fun log(message: Any?, vararg args: Any?) = dispatch(Log.DEBUG, message, args)

    @JvmStatic
    fun d(message: Any?, vararg args: Any?) = dispatch(Log.DEBUG, message, args)

    @JvmStatic
    fun debug(message: Any?, vararg args: Any?) = dispatch(Log.DEBUG, message, args)

    @JvmStatic
    fun i(message: Any?, vararg args: Any?) = dispatch(Log.INFO, message, args)

    /** Logs a message that marks a fresh start (a repeated click, say) at warning level. */
    @JvmStatic
    fun clear(message: Any?) = dispatch(Log.WARN, message, emptyArray())

    private fun dispatch(priority: Int, message: Any?, args: Array<out Any?>) {
        val text = (listOf(message) + args).joinToString(" ")
        val planted = synchronized(trees) { trees.toList() }
        if (planted.isEmpty()) return
        val caller = Throwable().stackTrace.firstOrNull { it.className != Logger::class.java.name }
        planted.forEach { it.log(priority, caller, text) }
    }

    /** Writes to Logcat, tagged with the calling place. */
    open class DebugTree {
        open fun formatStackTraceElement(element: StackTraceElement): String =
            element.className.substringAfterLast('.')

        fun log(priority: Int, caller: StackTraceElement?, message: String) {
            Log.println(priority, caller?.let { formatStackTraceElement(it) } ?: "Logger", message)
        }
    }
}
