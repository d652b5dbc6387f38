package unnamed

import java.lang.reflect.Type
import okhttp3.Response

/**
 * Rules applied to every request: turning a response into the caller's type, mapping failures
 * to the exceptions shown to the user, and reading/writing the response cache.
 */
interface HttpRequestHandler {
    /** Converts a successful response to an object of [type]; throws when the result is an error. */
    @Throws(Exception::class)
    fun requestSuccess(httpRequest: HttpClient<*>, response: Response, type: Type): Any

    /** Maps a failure to the exception handed to the callback. */
    fun requestFail(httpRequest: HttpClient<*>, throwable: Throwable): Throwable

    /** Returns the cached result of this request, or null. */
    fun readCache(httpRequest: HttpClient<*>, type: Type, cacheTime: Long): Any?

    /** Stores a result; true when it was written. */
    fun writeCache(httpRequest: HttpClient<*>, response: Response, result: Any): Boolean
}
