/*
 * Wraps a coroutine continuation as a Runnable, so that running it on any thread resumes the
 * suspended coroutine with Unit.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation as ResumableContinuation
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

// Resumes the continuation with Unit using the given dispatcher.
class ResumeRunnable(
        val context: Dispatcher,
        val continuation: ResumableContinuation<Unit>) :
        Runnable {
    /**
     * resumeUndispatched is experimental, hence the opt-in; it resumes on the thread calling run
     * rather than dispatching again through context.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() = with(continuation) { this@ResumeRunnable.context.resumeUndispatched(Unit) }
}
