/*
 * Callback receiving nullable header maps, and error codes with optional messages.
 */
package unnamed

interface HttpCallback3 {
    /**
     * 请求头数据
     */
    fun onHeaders(headers: Map<String, String>?)

    /**
     * 请求码
     */
    fun onError(errorCode: Int, msg: String?)
}
