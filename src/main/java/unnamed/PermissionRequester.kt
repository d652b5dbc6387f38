package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and runs the caller's callback or task once they are all granted.
 * [request] takes a title and a message that explain the request; the message is shown when the
 * user refuses.
 */
object PermissionRequester {

    interface Callback {
        fun onGranted()

        fun onDenied() {}
    }

    /** Work that needs the permissions; it runs once they are granted. */
    interface Task {
        fun execute()
    }

    fun hasPermission(context: Context, vararg permissions: String): Boolean =
        PermissionChecker.hasPermissions(context, *permissions)

    fun request(context: Context, title: String?, message: String?, task: Task, vararg permissions: String) {
        request(context, title, message, object : Callback {
            override fun onGranted() {
                task.execute()
            }
        }, *permissions)
    }

    fun request(context: Context, title: String?, message: String?, callback: Callback, vararg permissions: String) {
        if (PermissionChecker.hasPermissions(context, *permissions)) {
            callback.onGranted()
            return
        }
        val activity = findActivity(context)
        if (activity == null) {
            callback.onDenied()
            return
        }
        PermissionRequestFragment.request(activity, arrayOf(*permissions)) { granted ->
            if (granted.size == permissions.size) {
                callback.onGranted()
            } else {
                if (!message.isNullOrEmpty()) {
                    ToastUtils.show(message)
                }
                callback.onDenied()
            }
        }
    }

    private fun findActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
