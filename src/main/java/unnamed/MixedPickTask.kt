/*
 * Permission task for a combined image and video gallery. Once run, it opens PictureSelector on
 * all media types in multi-select mode, allows images and videos in one selection, pre-checks
 * selectedData and routes the results to the listener.
 */
package unnamed

import android.content.Context
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MixedPickTask(
        private val context: Context,
        private val maxImageCount: Int,
        private val maxVideoCount: Int,
        private val selectedData: List<LocalMedia>?,
        private val listener: OnResultCallbackListener<LocalMedia>
    ) : PermissionRequester.Task {
        /**
         * maxImageCount goes to setMaxSelectNum and maxVideoCount to setMaxVideoSelectNum. Videos
         * are optional with a minimum of 0, while at least one item overall must be picked. Limit
         * tips go to a new LimitTipsListener. No crop engine is set, compression uses
         * ImageCompressEngine, and the size filter gets 50 * 1024 = 51200.
         */
        override fun execute() {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageLoaderProvider.imageEngine())
                .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalControl(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isWithSelectVideoImage(true)
                .setMaxSelectNum(maxImageCount)
                .setMinSelectNum(1)
                .setMinVideoSelectNum(0)
                .setMaxVideoSelectNum(maxVideoCount)
                .setSelectLimitTipsListener(LimitTipsListener())
                .setCompressEngine(ImageCompressEngine())
                .setSelectedData(selectedData)
                .isGif(true)
                .isPageStrategy(true, true)
                .setFilterMaxFileSize(50 * 1024L)
                .forResult(listener)
        }
    }
