package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import java.io.File

/** Draws a view into a bitmap and writes it as a PNG, to the album or to the cache folder for sharing. */
object ViewCaptureUtils {
    @JvmStatic
    fun capture(view: View): Bitmap {
        val width = if (view.width > 0) view.width else 1
        val height = if (view.height > 0) view.height else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun write(bitmap: Bitmap, dir: File, fileName: String): String? {
        return try {
            dir.mkdirs()
            val file = File(dir, if (fileName.endsWith(".png")) fileName else "$fileName.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveViewToAlbum(view: View, fileName: String, callback: (Bitmap?, String?) -> Unit) {
        val bitmap = capture(view)
        val path = write(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        if (path != null) MediaScannerConnection.scanFile(view.context, arrayOf(path), null, null)
        callback(bitmap, path)
    }

    @JvmStatic
    fun shareViewAsImage(view: View, fileName: String, toAlbum: Boolean, callback: (Bitmap?, String?) -> Unit) {
        if (toAlbum) {
            saveViewToAlbum(view, fileName, callback)
            return
        }
        val bitmap = capture(view)
        callback(bitmap, write(bitmap, view.context.cacheDir, fileName))
    }
}
