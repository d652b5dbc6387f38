/*
 * Fetches a URL with the shared OkHttp client and streams the body to a file, posting every
 * callback through HandlerProvider's handler. download picks the target: the app's external Movies
 * folder, or internal files when that is unavailable, named after the URL's last path segment
 * without its query. downloadTo builds the request. save runs on OkHttp's callback thread and
 * copies the body in 8 KB chunks.
 */
package unnamed

import android.os.Environment
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback as HttpResponseCallback
import okhttp3.Request
import okhttp3.Response

/** Downloads files (by default into the app's Movies folder) and reports progress and the saved path on the main thread. */
object Downloader {

    abstract class Callback {
        /**
         * Called with the absolute path of the saved file.
         */
        abstract fun onSuccess(range: String)
        abstract fun onFailure(throwable: Throwable)
        abstract fun onProgress(progress: Int)
    }

    fun download(url: String, showProgress: Boolean, callback: Callback) {
        val dir = App.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: App.context.filesDir
        // For example, .../clip.mp4?t=1 is saved as clip.mp4, and a URL ending in / gets a
        // timestamp .mp4 name.
        val file = File(dir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "${System.currentTimeMillis()}.mp4" })
        downloadTo(url, file, showProgress, callback)
    }

    /** Downloads [url] into [file]; an address OkHttp can't use is reported as a failure. */
    fun downloadTo(url: String, file: File, showProgress: Boolean, callback: Callback) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            post { callback.onFailure(e) }
            return
        }
        HttpClient2.client().newCall(request).enqueue(object : HttpResponseCallback {
            override fun onFailure(call: Call, e: IOException) = post { callback.onFailure(e) }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response even when save throws; only an IOException is turned
                    // into onFailure.
                    response.use { save(it, file, showProgress, callback) }
                } catch (e: IOException) {
                    post { callback.onFailure(e) }
                }
            }
        })
    }

    private fun save(response: Response, file: File, showProgress: Boolean, callback: Callback) {
        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
        val body = response.body ?: throw IOException("empty body")
        val total = body.contentLength()
        var done = 0L
        var last = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // Percent of the Content-Length; when the length is unknown (-1), progress
                    // stays 0. For example, 4096 of 8192 bytes gives 50.
                    val progress = if (total > 0) (done * 100 / total).toInt() else 0
                    // Only changed percentages are posted, rather than one post per chunk.
                    if (showProgress && progress != last) {
                        last = progress
                        post { callback.onProgress(progress) }
                    }
                }
            }
        }
        post { callback.onSuccess(file.absolutePath) }
    }

    private fun post(action: () -> Unit) {
        HandlerProvider.get().post(action)
    }
}
