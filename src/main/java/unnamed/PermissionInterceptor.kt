/*
 * Routes PictureSelector's permission requests through PermissionRequester. Camera requests and
 * all other requests get their own decoded title and message, and a task that reports the
 * permissions back as granted. Permission checks go to PermissionChecker.
 */
package unnamed

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.permissions.PermissionConfig

/**
 * 相机/读写权限拦截器
 */
class PermissionInterceptor : OnPermissionsInterceptListener {
    override fun requestPermission(
        fragment: Fragment?,
        permissions: Array<String>?,
        listener: OnRequestPermissionListener?
    ) {
        // A null or empty array returns without calling the listener, so the selector gets no
        // answer.
        if (permissions == null || permissions.isEmpty()) {
            return
        }
        // Only the first requested permission decides the branch; it is compared with the first
        // entry of PermissionConfig.CAMERA.
        if (TextUtils.equals(permissions[0], PermissionConfig.CAMERA[0])) {
            // fragment is force-unwrapped, and requireContext throws if the fragment is detached.
            PermissionRequester.request(
                fragment!!.requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                PermissionGrantedTask(listener, permissions),
                *permissions
            )
        } else {
            val message = StringDecoder.decode("", "")
            PermissionRequester.request(
                fragment!!.requireContext(),
                StringDecoder.decode("", ""),
                message,
                StoragePermissionTask(listener, permissions),
                *permissions
            )
        }
    }

    override fun hasPermissions(fragment: Fragment?, permissions: Array<String>?): Boolean {
        // A null array is checked as an empty one, but a null fragment throws.
        return PermissionChecker.hasPermissions(fragment!!.requireContext(), *permissions.orEmpty())
    }
}
