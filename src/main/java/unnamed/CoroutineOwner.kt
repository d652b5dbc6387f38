/*
 * Interface for types that expose a coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineOwner {
    val coroutineContext: CoroutineContext
}
