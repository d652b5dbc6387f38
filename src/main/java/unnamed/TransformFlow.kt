/*
 * SharedFlow that shares upstream's replay cache but collects through a SubscribedFlowCollector
 * pairing each collector with transform.
 */
package unnamed

class TransformFlow<T>(@JvmField val upstream: SharedFlow<T>, @JvmField val transform: suspend (FlowCollector<in T>) -> Unit) : SharedFlow<T> {
    override suspend fun collect(collector: FlowCollector<in T>): Nothing {
        upstream.collect(SubscribedFlowCollector(collector, transform))
    }

    override val replayCache: List<T>
        get() = upstream.replayCache
}
