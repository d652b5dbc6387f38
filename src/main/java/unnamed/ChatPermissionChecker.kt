package unnamed

import com.telvoro.base.BaseActivity

/**
 * Check made before a private chat is counted against the free-chat quota: the quota is kept per
 * signed-in member, so there must be one with an id.
 */
object ChatPermissionChecker {

    fun check(activity: BaseActivity?): Boolean {
        if (activity == null || activity.isFinishing) return false
        val member = UserInfoManager.getInstance().member ?: return false
        return !member.id.isNullOrEmpty()
    }
}
