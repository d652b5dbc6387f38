/*
 * Glide transformation that center-crops an image to the requested size and then blurs it with
 * RenderScript's intrinsic blur. transform hands the cropped bitmap to blurBitmap, which runs four
 * blur passes, each feeding the previous pass's result back in. The radius goes into the disk
 * cache key, equals and hashCode, so transformations with different radii are cached separately.
 */
package unnamed

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.security.MessageDigest

class BlurTransformation(val context: Context, private val radius: Float) : CenterCrop() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop runs first so the blur works on a bitmap already sized to outWidth by
        // outHeight.
        val transformed = super.transform(pool, toTransform, outWidth, outHeight)
        return blurBitmap(context, transformed!!, radius, 1f) ?: transformed
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        super.updateDiskCacheKey(messageDigest)
        messageDigest.update((javaClass.name + radius).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = javaClass.name.hashCode() * 31 + radius.hashCode()

    fun blurBitmap(context: Context, image: Bitmap, blurRadius: Float, scaleRatio: Float): Bitmap? {
        // With scaleRatio 0.5, a 101-pixel width rounds to 51; transform passes 1, so the size
        // stays unchanged.
        var width = Math.round(image.width * scaleRatio)
        var height = Math.round(image.height * scaleRatio)
        val rs = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        var inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        var outputBitmap = Bitmap.createBitmap(inputBitmap)

        // Four passes: each blurs inputBitmap into outputBitmap, then rebuilds both from that
        // result so the next pass blurs it again, strengthening the effect.
        for (i in 0..3) {
            var tmpIn = Allocation.createFromBitmap(rs,inputBitmap)
            var tmpOut = Allocation.createFromBitmap(rs,outputBitmap)
            blurScript.setRadius(blurRadius)

            blurScript.setInput(tmpIn)
            blurScript.forEach(tmpOut)
            tmpOut.copyTo(outputBitmap)
            tmpIn.destroy()
            tmpOut.destroy()
            inputBitmap = Bitmap.createScaledBitmap(outputBitmap, width, height, false)
            outputBitmap = Bitmap.createBitmap(inputBitmap)
        }
        blurScript.destroy()
        rs.destroy()
        return outputBitmap
    }
}
