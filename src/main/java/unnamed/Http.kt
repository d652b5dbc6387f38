package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Entry of the api-object requests: `Http.post(owner).api(SomeApi()).request(callback)`. The
 * owner's lifecycle bounds the request (see [HttpClient]).
 */
object Http {
    @JvmStatic
    fun with(owner: LifecycleOwner?): HttpClient<Any?> = HttpClient(owner, HttpClient.GET)

    @JvmStatic
    fun get(owner: LifecycleOwner?): HttpClient<Any?> = HttpClient(owner, HttpClient.GET)

    @JvmStatic
    fun post(owner: LifecycleOwner?): HttpClient<Any?> = HttpClient(owner, HttpClient.POST)

    @JvmStatic
    fun put(owner: LifecycleOwner?): HttpClient<Any?> = HttpClient(owner, HttpClient.PUT)

    @JvmStatic
    fun delete(owner: LifecycleOwner?): HttpClient<Any?> = HttpClient(owner, HttpClient.DELETE)

    /** Cancels every request that is queued or running. */
    @JvmStatic
    fun clear() {
        UserTracker.getInstance().client.dispatcher.cancelAll()
    }
}
