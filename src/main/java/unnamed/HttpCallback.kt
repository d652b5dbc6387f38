package unnamed

import okhttp3.Call

/**
 * Listener of one request made with [HttpClient]; called on the main thread.
 */
interface HttpCallback<T> {
    fun onStart(call: Call?) {}

    fun onSuccess(data: T)

    fun onError(e: Throwable)

    fun onEnd(call: Call) {}

    /** Upload progress of a multipart request body, 0..100. */
    fun onPercent(percent: Int) {}
}
