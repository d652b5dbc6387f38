package unnamed

/** The login session on the current server; a server change ends it. */
class AppSession private constructor() {
    fun reset() {
        UserInfoManager.getInstance().logout()
    }

    companion object {
        private val session = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = session
    }
}
