/*
 * Image loader for the UCrop page, backed by Glide: small previews go straight into an ImageView,
 * and full bitmaps go back through a callback.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine

/**
 * 裁剪页的图片加载引擎
 */
class GlideCropImageEngine : UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The string overload always decodes to at most 180x180, whatever the view's size.
        Glide.with(context)
            .load(url)
            .override(180, 180)
            .into(imageView)
    }

    /**
     * Loads a bitmap capped at maxWidth by maxHeight and hands it to call through
     * BitmapLoadTarget, which sends null on failure.
     */
    override fun loadImage(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>
    ) {
        // When ActivityCompatHelper rejects the context this returns early, and call is never
        // invoked, so the caller gets neither a bitmap nor null.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .override(maxWidth, maxHeight)
            .load(url)
            .into(BitmapLoadTarget(call))
    }
}
