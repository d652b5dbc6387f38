/*
 * Builder that collects image URIs and settings; launch hands a copy of the list to one shared
 * single-thread executor, which compresses the images one after another. For each image, compress
 * reads the source three times: bounds, downsampled pixels, then EXIF orientation. It rotates the
 * image if needed and writes JPEG or PNG into a cache subfolder. Start, ready and error callbacks
 * are posted to the main thread for each image.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executors

/**
 * Compresses picked images off the main thread: each source is scaled down so its long side is
 * about 1280 px, turned upright by its EXIF orientation and written as JPEG (PNG if it has alpha)
 * into the app's cache; the listener hears each result on the main thread.
 */
class CompressRequestBuilder private constructor(private val context: Context) {

    private val sources = ArrayList<Uri>()
    /**
     * JPEG quality from 0 to 100; PNG output ignores it.
     */
    private var quality = 60
    private var renameListener: RenameListener? = null
    private var compressListener: LogCallback? = null

    fun load(uris: List<Uri>): CompressRequestBuilder {
        sources.addAll(uris)
        return this
    }

    fun setQuality(quality: Int): CompressRequestBuilder {
        this.quality = quality
        return this
    }

    fun setRenameListener(listener: RenameListener): CompressRequestBuilder {
        renameListener = listener
        return this
    }

    fun setCompressListener(listener: LogCallback): CompressRequestBuilder {
        compressListener = listener
        return this
    }

    /**
     * The listener and the source list are captured here, so later builder calls don't affect a
     * job already launched.
     */
    fun launch() {
        val listener = compressListener
        val items = ArrayList(sources)
        EXECUTOR.execute {
            for (uri in items) {
                val source = uri.toString()
                // onStart is posted once per image, not once per batch.
                MAIN.post { listener?.onStart() }
                try {
                    val file = compress(uri)
                    MAIN.post { listener?.onFileReady(source, file) }
                } catch (e: Throwable) {
                    MAIN.post { listener?.onError(source, e) }
                }
            }
        }
    }

    /**
     * Plain paths and file: URIs are opened directly; every other scheme goes through the
     * ContentResolver.
     */
    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uri.toString()).inputStream()
        else context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())

    private fun compress(uri: Uri): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        val options = BitmapFactory.Options().apply {
            // Downsampling starts only when the long side exceeds 1664 px (1280 × 1.3). For
            // example, a 4000 px side gives round(3.125) = 3.
            inSampleSize = if (longSide > 1280 * 1.3) maxOf(1, Math.round(longSide / 1280f)) else 1
        }
        var image = open(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw java.io.IOException("cannot decode $uri")
        val degrees = open(uri).use {
            when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
        if (degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            val rotated = Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
            // createBitmap can return the same bitmap, so the source is only recycled when a new
            // one came back.
            if (rotated != image) image.recycle()
            image = rotated
        }
        // Images with an alpha channel stay PNG so their transparency is kept.
        val png = image.hasAlpha()
        val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
        val path = uri.path ?: uri.toString()
        // A null or empty rename result falls back to a timestamp name with the format's
        // extension.
        val name = renameListener?.rename(path)?.takeIf { it.isNotEmpty() }
            ?: (System.currentTimeMillis().toString() + if (png) ".png" else ".jpg")
        val out = File(dir, name)
        FileOutputStream(out).use {
            image.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, it)
        }
        image.recycle()
        return out
    }

    /** Gives the output file name for a source path. */
    fun interface RenameListener {
        fun rename(filePath: String?): String
    }

    companion object {
        /**
         * Shared by all builders; with its single thread, the images of every launch are
         * compressed strictly in submission order.
         */
        private val EXECUTOR = Executors.newSingleThreadExecutor()
        private val MAIN = Handler(Looper.getMainLooper())

        @JvmStatic
        fun create(context: Context): CompressRequestBuilder = CompressRequestBuilder(context)
    }
}
