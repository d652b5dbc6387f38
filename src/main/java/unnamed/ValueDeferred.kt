package unnamed

/**
 * A result holder that starts active, attaches to an optional parent, and finishes with either a
 * value or a failure.
 */
class ValueDeferred<T>(parent: ErrorCallback?):
    JobSupport(active = true), ResultHolder2<T> {

    init {
        initParentJob(parent)
    }

    override suspend fun await(): T {
        return awaitInternal() as T
    }

    override val onAwait: ChannelLike<T>
        get() = onAwaitInternal as ChannelLike<T>

    override val onCancelComplete: Boolean
        get() = true

    override val completed: T
        get() = getCompletedInternal() as T

    override fun complete(value: T): Boolean {
        return makeCompleting(value)
    }

    override fun completeExceptionally(exception: Throwable): Boolean {
        // Wrapping the throwable in CompletedExceptionally keeps a failure distinct from an
        // ordinary value passed to makeCompleting.
        return makeCompleting(CompletedExceptionally(exception))
    }
}
