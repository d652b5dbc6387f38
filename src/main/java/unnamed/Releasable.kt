/*
 * Declares release, a suspending wait for closure, a readiness check and a count.
 */
package unnamed

interface Releasable {
    fun release()
    suspend fun awaitClosed()
    fun isReady(): Boolean
    fun getCount(): Int
}
