/*
 * Starts image and file uploads as HTTP POST requests through UploadApi. Media items and paths are
 * turned into File objects and all end in uploadFiles, which reports through BulkUploadCallback.
 * Only uploadBitmap sends its data directly, with SingleUploadCallback. Empty input or a rejected
 * file returns early without calling the callback.
 */
package unnamed

import android.graphics.Bitmap
import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.telvoro.common.app.AppActivity
import com.telvoro.common.http.api.UploadApi
import java.io.File

object UploadHelper {
    fun uploadMediaList(
        activity: AppActivity?,
        localMedias: List<LocalMedia>?,
        callback: UploadCallback?
    ) {
        if (localMedias == null || localMedias.isEmpty()) return
        val imgList: MutableList<File> = ArrayList()
        for (media in localMedias) {
            // Each media item becomes one File in selection order, whatever path getRealPath
            // returns, with no existence check here, unlike uploadFile.
            val imgPath = ImageSelectHelper.getRealPath(media)
            imgList.add(File(imgPath))
        }
        uploadFiles(activity, imgList, callback)
    }

    fun uploadBitmap(
        activity: AppActivity?,
        bitmap: Bitmap,
        callback: UploadCallback?
    ) {
        Http.post(activity).api(UploadApi().setBitmap(bitmap))
            .request(SingleUploadCallback(callback, activity))
    }

    fun uploadPath(
        activity: AppActivity?,
        imgPath: String?,
        callback: UploadCallback?
    ) {
        if (TextUtils.isEmpty(imgPath)) return
        uploadFile(activity, File(imgPath), callback)
    }

    fun uploadFile(
        activity: AppActivity?,
        file: File,
        callback: UploadCallback?
    ) {
        if (!FileUtils2.fileExistsAny(file)) return
        uploadFiles(activity, listOf(file), callback)
    }

    fun uploadFiles(
        activity: AppActivity?,
        files: List<File>,
        callback: UploadCallback?
    ) {
        // All files go in one request, so a single progress stream and a single result cover the
        // whole list.
        Http.post(activity).api(UploadApi().apply { setFiles(files) })
            .request(BulkUploadCallback(callback, activity))
    }

    fun uploadLocalMedia(
        activity: AppActivity?,
        media: LocalMedia,
        callback: UploadCallback?
    ) {
        val imgPath = ImageSelectHelper.getRealPath(media)
        uploadPath(activity, imgPath, callback)
    }

    /**
     * Subclasses must override onSuccess and onFailure, while onStart and onProgress do nothing
     * unless overridden.
     */
    abstract class UploadCallback {
        abstract fun onSuccess(urlList: List<String>)
        abstract fun onFailure(message: String?)
        open fun onStart() {}
        open fun onProgress(message: String?) {}
    }
}
