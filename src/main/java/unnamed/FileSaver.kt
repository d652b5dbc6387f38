package unnamed

import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.IOException

/** Saves a remote file (type 0 image, 1 video) under the public Pictures/Movies folder, through [Downloader]. */
object FileSaver {
    interface Callback {
        fun onSuccess(savedPath: String)
        fun onError(e: Throwable)
    }

    @JvmStatic
    fun saveFile(url: String?, fileName: String?, type: Int, toAlbum: Boolean, callback: Callback?) {
        if (url.isNullOrEmpty()) {
            HandlerProvider.get().post { callback?.onError(IOException("empty url")) }
            return
        }
        val dir = if (toAlbum) Environment.getExternalStoragePublicDirectory(
            if (type == 1) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        ) else App.context.getExternalFilesDir(null) ?: App.context.filesDir
        dir.mkdirs()
        val name = if (fileName.isNullOrEmpty()) url.substringAfterLast('/') else fileName
        Downloader.downloadTo(url, File(dir, name), false, object : Downloader.Callback() {
            override fun onSuccess(range: String) {
                if (toAlbum) MediaScannerConnection.scanFile(App.context, arrayOf(range), null, null)
                callback?.onSuccess(range)
            }

            override fun onFailure(throwable: Throwable) {
                callback?.onError(throwable)
            }

            override fun onProgress(progress: Int) {}
        })
    }
}
