/*
 * Entry point for picking images and videos, opening the camera and previewing media. Each pick
 * method and openCamera wrap a task object in PermissionRequester.request, and the selector opens
 * from that task's execute. The tasks call back here for the permission interceptor and, through
 * ImageCropEngine, for crop options. pictureStyle is shared state: getOrCreateStyle fills it
 * lazily and buildCropOptions reads it, so crop pages use grey defaults until it is set.
 * getRealPath and loadThumbnail turn a picked LocalMedia into a usable file path and thumbnail.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.StyleUtils
import com.yalantis.ucrop.UCrop
import com.telvoro.base.BaseActivity
import com.telvoro.common.R
import com.telvoro.common.http.glide.GlideApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 图片/视频选择与压缩的统一入口
 */
object ImageSelectHelper {

    /**
     * Shared selector theme. It stays null until getOrCreateStyle or a caller sets it, and
     * buildCropOptions reads it to color the crop page.
     */
    var pictureStyle: PictureSelectorStyle? = null

    /**
     * Returns the path a caller should use for a picked item, filling in missing dimensions first.
     * If the chosen path contains the decoded marker, it is resolved through FileUtils2 from a
     * parsed Uri, and a null result becomes the empty string.
     */
    fun getRealPath(media: LocalMedia): String {
        // A width or height of zero counts as unknown. Images are measured through App.context and
        // videos through PictureAppMaster's app context, while other types keep their zeros. The
        // media object is changed in place.
        if (media.width == 0 || media.height == 0) {
            if (PictureMimeType.isHasImage(media.mimeType)) {
                val imageExtraInfo = MediaUtils.getImageSize(App.context, media.path)
                media.width = imageExtraInfo.width
                media.height = imageExtraInfo.height
            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                val videoExtraInfo = MediaUtils.getVideoSize(
                    PictureAppMaster.getInstance().appContext, media.path
                )
                media.width = videoExtraInfo.width
                media.height = videoExtraInfo.height
            }
        }
        // The source is chosen by edit state. For example, isCut=true with isCompressed=false
        // gives cutPath; isCompressed=true, whether cut or not, gives compressPath; neither gives
        // the original path.
        var realPath = if (media.isCut && !media.isCompressed) {
            media.cutPath
        } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
            media.compressPath
        } else {
            media.path
        }
        if (realPath.contains(StringDecoder.decode("", ""))) {
            realPath = FileUtils2.getFilePathFromUri(App.context, Uri.parse(realPath))
        }
        return realPath ?: ""
    }

    /**
     * Multi-image pick without cropping; at least one and at most maxNum items can be chosen.
     */
    fun pickImages(
        context: Context,
        maxNum: Int,
        selectedData: List<LocalMedia>?,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        launchGallery(context, maxNum, null, selectedData, listener)
    }

    /**
     * Same multi-image flow with a fixed-ratio crop engine; the integer ratio becomes floats, e.g.
     * 16 and 9 become 16f and 9f.
     */
    fun pickImagesWithCrop(
        context: Context,
        maxNum: Int,
        aspectX: Int,
        aspectY: Int,
        selectedData: List<LocalMedia>?,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        launchGallery(
            context,
            maxNum,
            ImageCropEngine(context, aspectX.toFloat(), aspectY.toFloat()),
            selectedData,
            listener
        )
    }

    /**
     * Single-image pick. A non-positive ratio on either side disables cropping; e.g. (0, 1) passes
     * a null engine. widthMin only reaches CropPickTask as its isSingle flag, which toggles the
     * original-image control.
     */
    fun pickImageWithCrop(
        context: Context,
        aspectX: Float,
        aspectY: Float,
        widthMin: Boolean,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        val cropEngine = if (aspectX <= 0 || aspectY <= 0) {
            null
        } else {
            ImageCropEngine(context, aspectX, aspectY)
        }
        startPicker(context, cropEngine, widthMin, listener)
    }

    /**
     * Gallery over images and videos together. The argument order swaps here: MixedPickTask takes
     * the image limit before the video limit.
     */
    fun pickImagesMixed(
        context: Context,
        maxVideoCount: Int,
        maxImageCount: Int,
        selectedData: List<LocalMedia>?,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        PermissionRequester.request(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            MixedPickTask(context, maxImageCount, maxVideoCount, selectedData, listener),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Single pick with a 1:1 crop, which buildCropOptions shows with a circular dimmed layer and
     * no frame.
     */
    fun pickSquareImage(context: Context, listener: OnResultCallbackListener<LocalMedia>) {
        startPicker(context, ImageCropEngine(context, 1f, 1f), false, listener)
    }

    /**
     * context is force-unwrapped, so null throws before any permission request. This call forwards
     * one more decoded string to PermissionRequester than the other pick methods do.
     */
    fun openCamera(context: Context?, listener: OnResultCallbackListener<LocalMedia>?) {
        PermissionRequester.request(
            context!!,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            CameraTask(context, listener),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Extracts a full-screen video frame and scales it to width by height with option 0. Returns
     * null when the platform cannot read a frame, and throws on a null path.
     */
    fun createThumbnail(imagePath: String?, width: Int, height: Int): Bitmap? {
        var result = ThumbnailUtils.createVideoThumbnail(imagePath!!, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
        if (result != null) {
            result = ThumbnailUtils.extractThumbnail(result, width, height, 0)
        }
        return result
    }

    /**
     * Opens the full-screen preview at position. A list that is not an ArrayList is copied into a
     * new one, and null becomes an empty ArrayList, because startActivityPreview takes an
     * ArrayList.
     */
    fun openPreview2(
        context: Context,
        selectedData: List<LocalMedia>?,
        position: Int,
        listener: OnExternalPreviewEventListener?,
        showBottomBar: Boolean = true
    ) {
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(ImageLoaderProvider.imageEngine())
            .isPreviewFullScreenMode(true)
            .setExternalPreviewEventListener(listener)
            .startActivityPreview(position, showBottomBar, selectedData as? ArrayList<LocalMedia> ?: ArrayList(selectedData.orEmpty()))
    }

    /**
     * Single pick with an optional square crop; crop false passes no engine.
     */
    fun pickImageOptionalCrop(
        context: Context,
        crop: Boolean,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        startPicker(
            context,
            if (crop) ImageCropEngine(context, 1f, 1f) else null,
            false,
            listener
        )
    }

    /**
     * Single-video pick behind a permission request. VideoPickTask multiplies maxSizeKb by 1024
     * for the size filter, minSeconds and maxSeconds bound the duration filter, and maxSeconds2
     * caps the recording length.
     */
    fun pickVideoWithLimit(
        context: Context,
        maxSizeKb: Int,
        minSeconds: Int,
        maxSeconds: Int,
        maxSeconds2: Int,
        listener: OnResultCallbackListener<LocalMedia>?
    ) {
        PermissionRequester.request(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            VideoPickTask(context, maxSizeKb, minSeconds, maxSeconds, maxSeconds2, listener),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Defaults are 50 * 1024 = 51200 for the size filter, 2 to 30 seconds for picked videos and a
     * 15-second recording cap.
     */
    fun pickVideoDefault(context: Context, listener: OnResultCallbackListener<LocalMedia>?) {
        pickVideoWithLimit(context, 50, 2, 30, 15, listener)
    }

    /**
     * Shows a thumbnail for a picked item and reports its real path and thumbnail file path. A
     * readable video frame is saved as PNG under the pictures directory and shown. Otherwise the
     * original is loaded into the view with Glide and the reported thumbnail path becomes a
     * decoded placeholder. When the end is reached, onResult is called synchronously with success
     * true.
     */
    fun loadThumbnail(
        activity: BaseActivity?,
        imageView: ImageView?,
        media: LocalMedia,
        callback: ResultCallback
    ) {
        // imageView must be non-null despite its nullable type; null throws here.
        imageView!!.visibility = View.VISIBLE
        val realPath = getRealPath(media)
        var targetPath: String?
        val dir = FileUtils2.getPicturesDir(activity)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // A 400x400 frame; a null result, meaning no video frame could be read, leads to the Glide
        // branch below.
        val thumbnail = createThumbnail(realPath, 400, 400)
        var outputName: String
        // The output name is the text between two decoded markers plus a decoded suffix. If the
        // end marker is missing or lies before the start marker, substring throws, and the name
        // falls back to the current time in milliseconds plus the same suffix.
        try {
            val sourceName = realPath!!.substring(
                realPath.indexOf(StringDecoder.decode("", "")) + 1,
                realPath.indexOf(StringDecoder.decode("", ""))
            )
            outputName = sourceName + StringDecoder.decode("", "")
        } catch (exception: Exception) {
            outputName = System.currentTimeMillis().toString() + StringDecoder.decode("", "")
        }
        // The target path is computed before it is known whether a thumbnail exists; it is
        // replaced when none does.
        targetPath = File(dir, outputName).absolutePath
        val out = ByteArrayOutputStream()
        if (thumbnail == null) {
            targetPath = StringDecoder.decode("", "")
            // activity is force-unwrapped only on this branch, so a null activity throws only when
            // no frame was extracted.
            GlideApp.with(activity!!).asBitmap().load(realPath).into(imageView!!)
        } else {
            // PNG is lossless, so the quality of 100 is ignored. The bytes are buffered in memory
            // and then written to targetPath, with false passed as FileUtils2's flag.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out)
            FileUtils2.writeStreamToPathAt(
                targetPath,
                ByteArrayInputStream(out.toByteArray()),
                false
            )
            imageView!!.setImageBitmap(thumbnail)
        }
        notifyResult(activity, realPath, targetPath, callback)
    }

    /**
     * Returns a new PermissionInterceptor on each call. The picker tasks install it so that the
     * selector's own permission prompts go through PermissionRequester.
     */
    fun createPermissionInterceptor(): OnPermissionsInterceptListener {
        return PermissionInterceptor()
    }

    /**
     * Multi-image launcher shared by pickImages and pickImagesWithCrop; it hands ImagePickTask to
     * PermissionRequester, and the gallery opens when that task's execute runs.
     */
    fun launchGallery(
        context: Context,
        maxNum: Int,
        cropEngine: CropFileEngine?,
        selectedData: List<LocalMedia>?,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        PermissionRequester.request(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            ImagePickTask(context, maxNum, cropEngine, selectedData, listener),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Builds UCrop options for a fixed ratio with free-style crop off. Equal sides such as 1 and 1
     * give a circular dimmed layer with no frame or grid, and unequal sides such as 16 and 9 give
     * a frame and grid with no circle. Colors come from pictureStyle when it has a non-zero status
     * bar color; otherwise the bars are grey with white widgets.
     */
    fun buildCropOptions(context: Context, aspectX: Float, aspectY: Float): UCrop.Options {
        val options = UCrop.Options()
        options.setFreeStyleCropEnabled(false)
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(aspectX == aspectY)
        options.setShowCropFrame(aspectX != aspectY)
        // This later call decides the grid, overriding the earlier false.
        options.setShowCropGrid(aspectX != aspectY)
        options.withAspectRatio(aspectX, aspectY)
        // Calling getCropOutputDir also creates the crop output directory on disk.
        options.setCropOutputPathDir(getCropOutputDir(context))
        options.isCropDragSmoothToCenter(false)
        options.isForbidCropGifWebp(true)
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)
        if (pictureStyle != null) {
            // A zero status bar color counts as unset and falls through to the defaults below,
            // even if the title bar style is filled in.
            if (pictureStyle!!.selectMainStyle.statusBarColor != 0) {
                val mainStyle = pictureStyle!!.selectMainStyle
                val darkMode = mainStyle.isDarkStatusBarBlack
                val statusBarColor = mainStyle.statusBarColor
                options.isDarkStatusBarBlack(darkMode)
                // An invalid style color falls back to grey; in both cases the toolbar matches the
                // status bar.
                if (StyleUtils.checkStyleValidity(statusBarColor)) {
                    options.setStatusBarColor(statusBarColor)
                    options.setToolbarColor(statusBarColor)
                } else {
                    options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
                    options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
                }
                val titleBarStyle = pictureStyle!!.titleBarStyle
                if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                    options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
                } else {
                    options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white))
                }
                // Returns early so the default colors below do not overwrite the styled ones.
                return options
            }
        }
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
        options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white))
        return options
    }

    /**
     * Returns a subdirectory, named by the decoded string, of the app's external files directory,
     * creating it if needed. The path ends with a separator so a file name can be appended
     * directly. The force-unwrap throws when getExternalFilesDir returns null.
     */
    fun getCropOutputDir(context: Context): String {
        val dir = File(
            context.getExternalFilesDir("")!!.absolutePath,
            StringDecoder.decode("", "")
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath + File.separator
    }

    /**
     * Builds the shared theme once and caches it in pictureStyle. Later calls return the same
     * object and ignore their context, so colors and strings resolve against the first caller's
     * context.
     */
    fun getOrCreateStyle(context: Context): PictureSelectorStyle? {
        if (pictureStyle == null) {
            pictureStyle = PictureSelectorStyle()
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.setSelectNumberStyle(true)
            selectMainStyle.setPreviewSelectNumberStyle(false)
            selectMainStyle.isPreviewDisplaySelectGallery = true
            selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
            selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            selectMainStyle.selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
            selectMainStyle.selectNormalText = context.getString(R.string.ps_send)
            selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            // dip2px converts dp to device pixels; e.g. 52 dp at density 2.0 gives 104 px.
            selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
            selectMainStyle.previewSelectText = context.getString(R.string.ps_select)
            selectMainStyle.previewSelectTextSize = 14
            selectMainStyle.previewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            selectMainStyle.previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
            selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
            selectMainStyle.selectText = context.getString(R.string.ps_send_num)
            selectMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_black)
            selectMainStyle.isCompleteSelectRelativeTop = true
            selectMainStyle.isPreviewSelectRelativeBottom = true
            selectMainStyle.isAdapterItemIncludeEdge = false
            val titleBarStyle = TitleBarStyle()
            titleBarStyle.isHideCancelButton = true
            titleBarStyle.isAlbumTitleRelativeLeft = true
            titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
            titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
            val bottomBarStyle = BottomNavBarStyle()
            bottomBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_half_grey)
            bottomBarStyle.bottomPreviewNormalText = context.getString(R.string.ps_preview)
            bottomBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
            bottomBarStyle.bottomPreviewNormalTextSize = 16
            bottomBarStyle.isCompleteCountTips = false
            bottomBarStyle.bottomPreviewSelectText = context.getString(R.string.ps_preview_num)
            bottomBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            pictureStyle!!.titleBarStyle = titleBarStyle
            pictureStyle!!.bottomBarStyle = bottomBarStyle
            pictureStyle!!.selectMainStyle = selectMainStyle
        }
        return pictureStyle
    }

    /**
     * Single-pick launcher shared by the crop variants; singleRequest becomes CropPickTask's
     * isSingle flag.
     */
    fun startPicker(
        context: Context,
        cropEngine: CropFileEngine?,
        singleRequest: Boolean,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        PermissionRequester.request(
            context,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            CropPickTask(context, singleRequest, cropEngine, listener),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Reports success unconditionally with an empty error. Path and thumbnail are passed through,
     * and the thumbnail may be the decoded placeholder set when no frame existed.
     */
    fun notifyResult(
        activity: BaseActivity?,
        extractedPath: String?,
        thumbnailPath: String?,
        callback: ResultCallback
    ) {
        callback.onResult(true, extractedPath, thumbnailPath, "")
    }

    /**
     * Callback for loadThumbnail; this object only ever calls onResult on it.
     */
    interface ResultCallback {
        fun onPrepare()
        fun onResult(success: Boolean, path: String?, thumbnail: String?, error: String?)
        fun onProgress(progress: Float)
    }
}
