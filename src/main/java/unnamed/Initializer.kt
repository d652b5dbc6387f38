package unnamed

/** One-time set-up that views run from their constructors; later calls do nothing. */
object Initializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize() {
        if (initialized) return
        synchronized(this) {
            initialized = true
        }
    }
}
