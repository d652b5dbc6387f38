/*
 * Permission task that, once run, opens the PictureSelector camera for still images only and
 * delivers the captured media to the listener, which may be null.
 */
package unnamed

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class CameraTask(
        private val context: Context,
        private val listener: OnResultCallbackListener<LocalMedia>?
    ) : PermissionRequester.Task {
        override fun execute() {
            PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .isCameraAroundState(true)
                .forResult(listener)
        }
    }
