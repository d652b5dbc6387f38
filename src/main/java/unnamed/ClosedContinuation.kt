/*
 * Continuation that is already finished: reading its context or resuming it throws
 * IllegalStateException, and toString gives the same message.
 */
package unnamed

import kotlin.coroutines.Continuation as jv
import kotlin.coroutines.CoroutineContext as bw

internal object ClosedContinuation : jv<Any?> {
    override val context: bw
        get() = error("This continuation is already complete")
    override fun resumeWith(result: Result<Any?>) = error("This continuation is already complete")

    override fun toString(): String = "This continuation is already complete"
}
