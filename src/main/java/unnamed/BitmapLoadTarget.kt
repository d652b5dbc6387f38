package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.yalantis.ucrop.UCropImageEngine

/**
 * Glide 位图加载目标
 */
internal class BitmapLoadTarget(private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?) :
    CustomBitmapTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
        if (listener != null) {
            listener.onCall(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (listener != null) {
            listener.onCall(null)
        }
    }
}
