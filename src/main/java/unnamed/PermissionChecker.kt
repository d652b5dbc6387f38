package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Runtime permission checks, and a request builder that reports the granted permissions. */
object PermissionChecker {

    /** True when every one of the permissions is held (so also for none). */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun with(activity: FragmentActivity): Request = Request(activity)

    fun interface ResultListener {
        /** [granted] lists the permissions held afterwards; [all] is true when every one asked for is. */
        fun onResult(granted: List<String>, all: Boolean)
    }

    class Request(private val activity: FragmentActivity) {
        private val permissions = LinkedHashSet<String>()

        fun permission(vararg permissions: String): Request {
            this.permissions.addAll(permissions)
            return this
        }

        fun request(listener: ResultListener) {
            PermissionRequestFragment.request(activity, permissions.toTypedArray()) { granted ->
                listener.onResult(granted, granted.size == permissions.size)
            }
        }
    }
}
