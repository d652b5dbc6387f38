package unnamed

import android.content.Context
import android.text.TextUtils

/**
 * Whether the app is used without a logged-in account.
 */
class LoginState {

    /** A guest has no login token saved. */
    fun isGuest(context: Context?): Boolean {
        return TextUtils.isEmpty(PrefsHelper.token)
    }

    companion object {
        @JvmField
        val instance = LoginState()
    }
}
