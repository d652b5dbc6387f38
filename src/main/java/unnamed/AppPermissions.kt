package unnamed

/**
 * Click guard: lets a click through only when the previous accepted one is at least the given
 * interval ago. The time is shared by every caller, so a quick second tap anywhere is dropped.
 */
object AppPermissions {
    private const val DEFAULT_INTERVAL_MS = 500L
    private var lastClickTime = 0L

    /** True when the click may go ahead (and records it); false for a click within [interval] ms of the last one. */
    @JvmStatic
    @JvmOverloads
    fun isValidClick(interval: Long = DEFAULT_INTERVAL_MS): Boolean {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return false
        }
        lastClickTime = now
        return true
    }
}
