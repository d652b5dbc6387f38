package unnamed

/** Result of a WeChat login or share. */
interface WxCallback {
    fun onSuccess(platUserId: String?)

    fun onError(errorCode: Int, errorInfo: String?)
}
