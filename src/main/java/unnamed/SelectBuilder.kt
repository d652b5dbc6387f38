/*
 * Declares select-style clause registration; the suppression lets the file use the internal
 * overload-priority annotation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.internal.LowPriorityInOverloadResolution
import kotlinx.coroutines.ExperimentalCoroutinesApi

interface SelectBuilder<in R> {

    fun <P, Q> onChannelWithValue(wx: Binding<P, Q>, value: P, dp: suspend (Q) -> R)

    /**
     * Convenience form that forwards to onChannelWithValue with null passed as the value.
     */
    fun <P, Q> onChannel(wx: Binding<P, Q>, dp: suspend (Q) -> R) {
        onChannelWithValue(wx, null as P, dp)
    }

    fun <Q> ChannelLike<Q>.onReceive(dp: suspend (Q) -> R)

    fun onClause(clause: SelectClause0, zo: suspend () -> R)

    /**
     * The ERROR level makes any call that resolves to this member fail to compile, which steers
     * callers to the extension onTimeout.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Replaced with the same extension function",
        replaceWith = ReplaceWith(expression = "onTimeout", imports = ["kotlinx.coroutines.selects.onTimeout"])
    )
    @LowPriorityInOverloadResolution
    @ExperimentalCoroutinesApi
    fun onTimeout(delayMillis: Long, zo: suspend () -> R) {
        // The low overload priority of this member makes the call resolve to the extension function
        onTimeout(delayMillis, zo)
    }
}
