package unnamed

/**
 * Called for every request before it is sent, to add common parameters or headers.
 */
interface HookListener {
    fun onConnectionStart(httpClient: HttpClient<*>, connectionInfo: ConnectionInfo, requestBuilder: RequestBuilder)
}
