/*
 * Wraps a given coroutine context as a CoroutineScope that only exposes and prints it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext as bw
import kotlinx.coroutines.CoroutineScope as ow

class ContextScope(context: bw) : ow {
    override val coroutineContext: bw = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
