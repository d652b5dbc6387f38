package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvoro.common.http.glide.GlideApp

/**
 * Loads an image address straight into an ImageView. Callers that need placeholders, sizes or
 * shapes use ImageLoader2.
 */
object ImageLoader {

    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        if (activityDestroyed(imageView)) return
        GlideApp.with(imageView).load(url).into(imageView)
    }

    /** Like load, cropped to the view's centre and fetched before other images. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        if (activityDestroyed(imageView)) return
        GlideApp.with(imageView).load(url).centerCrop().priority(Priority.HIGH).into(imageView)
    }

    /**
     * Loads url as a Drawable with its bounds set to its own size (ready for
     * TextView.setCompoundDrawables) and hands it to onReady; nothing is called if the load fails.
     */
    @JvmStatic
    fun loadDrawable(url: String, context: Context, onReady: (Drawable) -> Unit) {
        if (context is Activity && context.isDestroyed) return
        GlideApp.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                onReady(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** True when the view's Activity is already destroyed, where Glide refuses to start a load. */
    private fun activityDestroyed(imageView: ImageView): Boolean {
        val context = imageView.context
        return context is Activity && context.isDestroyed
    }
}

fun ImageView.load(url: String?) = ImageLoader.load(this, url)

fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)
