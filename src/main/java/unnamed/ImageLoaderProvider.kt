/*
 * Hands the picture selector one shared ImageEngine, built on the first imageEngine() call and
 * reused afterwards. Each engine method first checks the context with
 * ActivityCompatHelper.assertValidRequest and returns without loading when that check fails.
 * Otherwise it builds a Glide request for the given view.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * The image engine the picture selector draws its grid, album covers and previews with (Glide).
 */
object ImageLoaderProvider {

    /**
     * A plain lazy delegate is synchronized, so concurrent first calls still create only one
     * GlideImageEngine.
     */
    private val engine: ImageEngine by lazy { GlideImageEngine() }

    @JvmStatic
    fun imageEngine(): ImageEngine = engine

    private class GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            // override sets the decode size to maxWidth by maxHeight instead of the view's
            // measured size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            // Covers are decoded as bitmaps at 180 by 180, and sizeMultiplier(0.5f) halves that,
            // so a cover is loaded at about 90 by 90 pixels before centre-cropping.
            Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            // Grid cells load at 200 by 200 and are centre-cropped to fill the square.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            // Pauses the requests of the Glide request manager for this context until
            // resumeRequests is called with the same context.
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).resumeRequests()
        }
    }
}
