package unnamed

import android.app.Activity

/**
 * Gate of the member-only screens: open to a signed-in user whose VIP state, as the server last
 * sent it, is active.
 */
object AccessChecker {
    @JvmStatic
    fun canAccess(activity: Activity?): Boolean {
        val member = UserInfoManager.getInstance().member ?: return false
        return member.vipinfo?.is_vip == 1
    }
}
