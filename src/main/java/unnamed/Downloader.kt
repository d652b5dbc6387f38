package unnamed

import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file from the network into the app's download folder, reporting progress and the
 * saved path on the main thread.
 */
object Downloader {

    abstract class Callback {
        /** [range] is the path of the saved file. */
        abstract fun onSuccess(range: String)
        abstract fun onFailure(throwable: Throwable)
        open fun onProgress(progress: Int) {}
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun download(url: String, showProgress: Boolean = false, callback: Callback? = null, fileName: String? = null) {
        val name = fileName?.takeIf { it.isNotEmpty() }
            ?: url.substringBefore('?').substringAfterLast('/').ifEmpty { System.currentTimeMillis().toString() }
        val dir = App.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: App.context.filesDir
        val target = File(dir, name)
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            callback?.let { mainHandler.post { it.onFailure(e) } }
            return
        }
        UserTracker.getInstance().client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.let { mainHandler.post { it.onFailure(e) } }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val body = it.body ?: throw IOException("empty body")
                        val total = body.contentLength()
                        var written = 0L
                        var lastProgress = -1
                        dir.mkdirs()
                        body.byteStream().use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    written += read
                                    if (showProgress && total > 0) {
                                        val progress = (written * 100 / total).toInt()
                                        if (progress != lastProgress) {
                                            lastProgress = progress
                                            callback?.let { cb -> mainHandler.post { cb.onProgress(progress) } }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    MediaScannerConnection.scanFile(App.context, arrayOf(target.absolutePath), null, null)
                    callback?.let { mainHandler.post { it.onSuccess(target.absolutePath) } }
                } catch (e: IOException) {
                    target.delete()
                    callback?.let { mainHandler.post { it.onFailure(e) } }
                }
            }
        })
    }
}
