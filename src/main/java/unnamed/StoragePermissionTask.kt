/*
 * Task that reports the requested storage permissions back as granted to the selector's listener;
 * it does nothing when the listener is null.
 */
package unnamed

import com.luck.picture.lib.interfaces.OnRequestPermissionListener

class StoragePermissionTask(
        private val listener: OnRequestPermissionListener?,
        private val permissions: Array<String>
    ) : PermissionRequester.Task {
        override fun execute() {
            if (listener != null) {
                listener.onCall(permissions, true)
            }
        }
    }
