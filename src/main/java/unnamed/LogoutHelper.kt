package unnamed

import android.content.Context

/** Logs the user out of this device: credentials and the cached user are cleared. */
object LogoutHelper {
    @JvmStatic
    fun logout(context: Context?, reason: String?) {
        Logger.log(reason)
        UserInfoManager.getInstance().logout()
    }
}
