/*
 * Adapts a Glide bitmap load to the crop page's callback: a ready bitmap is passed on, a failed
 * load is reported as null, and clearing does nothing.
 */
package unnamed

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.yalantis.ucrop.UCropImageEngine

/**
 * Glide 位图加载目标
 */
internal class BitmapLoadTarget(private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (listener != null) {
            listener.onCall(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * A null bitmap is how the listener learns the load failed; with no listener the failure is
     * dropped.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (listener != null) {
            listener.onCall(null)
        }
    }
}
