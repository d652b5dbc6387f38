/*
 * Connects the calling thread to coroutine event loops and scheduler workers, building blocking
 * loops and querying worker state.
 */
package unnamed

import kotlin.PublishedApi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The loop is bound to the calling thread, so create it on the thread that will run it.
 */
internal fun createEventLoop(): EventLoop = BlockingEventLoop(Thread.currentThread())

internal fun runBlock(block: () -> Unit) {
    block()
}

@PublishedApi
@DelicateCoroutinesApi
@InternalCoroutinesApi
internal fun isWorker(thread: Thread): Boolean = thread is CoroutineScheduler.Worker && thread.isBlockingWorker

// Processes one event of the current thread's event loop, if there is one.
@InternalCoroutinesApi
public fun nextEventTime(): Long =
    ThreadLocalEventLoop.currentOrNull()?.processNextEvent() ?: Long.MAX_VALUE

@PublishedApi
@DelicateCoroutinesApi
@InternalCoroutinesApi
internal fun workerIdleTime(): Long {
    val thread = Thread.currentThread()
    // Throws IllegalStateException unless the caller is a scheduler worker thread.
    check(thread is CoroutineScheduler.Worker) { "Expected CoroutineScheduler.Worker, but got $thread" }
    return thread.idleTime
}
