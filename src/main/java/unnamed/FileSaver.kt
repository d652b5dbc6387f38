package unnamed

import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a remote file (type 0 image, 1 video) and stores it under the public Pictures/Movies folder. */
object FileSaver {
    interface Callback {
        fun onSuccess(savedPath: String)
        fun onError(e: Throwable)
    }

    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun saveFile(url: String?, fileName: String?, type: Int, toAlbum: Boolean, callback: Callback?) {
        Thread {
            try {
                if (url.isNullOrEmpty()) throw IOException("empty url")
                val dir = if (toAlbum) Environment.getExternalStoragePublicDirectory(
                    if (type == 1) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                ) else App.context.getExternalFilesDir(null) ?: App.context.filesDir
                dir.mkdirs()
                val name = if (fileName.isNullOrEmpty()) url.substringAfterLast('/') else fileName
                val file = File(dir, name)
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                }
                if (toAlbum) MediaScannerConnection.scanFile(App.context, arrayOf(file.absolutePath), null, null)
                main.post { callback?.onSuccess(file.absolutePath) }
            } catch (e: Throwable) {
                main.post { callback?.onError(e) }
            }
        }.start()
    }
}
