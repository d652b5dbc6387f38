package unnamed

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/** View animations of the mining screen. */
object AnimUtils {
    /** Floats the view up while it fades out; the listener hears when it ends. */
    @JvmStatic
    fun startAnimation(view: View, listener: Animation.AnimationListener?) {
        val set = AnimationSet(true)
        set.addAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f))
        set.addAnimation(AlphaAnimation(1f, 0f))
        set.duration = 1500L
        set.setAnimationListener(listener)
        view.startAnimation(set)
    }
}
