/*
 * Permission task for a single-video gallery. Once run, it opens PictureSelector on videos only,
 * returns the first pick directly and filters by size and duration before delivering to the
 * listener, which may be null.
 */
package unnamed

import android.content.Context
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class VideoPickTask(
        private val context: Context,
        private val maxSizeKb: Int,
        private val minSeconds: Int,
        private val maxSeconds: Int,
        private val maxSeconds2: Int,
        private val listener: OnResultCallbackListener<LocalMedia>?
    ) : PermissionRequester.Task {
        /**
         * The size filter is 1024 * maxSizeKb computed as Int, then widened; e.g. 50 gives 51200.
         * A maxSizeKb above 2097151 wraps before toLong. minSeconds and maxSeconds bound the
         * listed videos, and maxSeconds2 sets the recording limit.
         */
        override fun execute() {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageLoaderProvider.imageEngine())
                .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setFilterMaxFileSize((1024 * maxSizeKb).toLong())
                .setFilterVideoMinSecond(minSeconds)
                .setFilterVideoMaxSecond(maxSeconds)
                .setRecordVideoMaxSecond(maxSeconds2)
                .forResult(listener)
        }
    }
