/*
 * Holds a value of type T that interpolate hands back, and tells a linked keyframe animation when
 * it changes. interpolate loads the frame range, endpoint values and progress into the evaluator
 * and passes that to getValue, which here ignores it and returns the stored value.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Holds a value that can be set directly or derived from the current frame bounds.
 */
public class AnimatedValue<T> {
    /**
     * One per instance, filled again on each interpolate call.
     */
    public final BoundsHolder<T> evaluator = new BoundsHolder<>();
    @Nullable
    public T value = null;
    @Nullable
    public BaseKeyframeAnimation<?, ?> animator;

    public AnimatedValue() {
    }

    public AnimatedValue(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(BoundsHolder<T> bounds) {
        return this.value;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimator(@Nullable BaseKeyframeAnimation<?, ?> animator) {
        this.animator = animator;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T interpolate(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        return this.getValue(this.evaluator.setBounds(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress));
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        BaseKeyframeAnimation<?, ?> animator = this.animator;
        // Listeners run only after the store, so they read the new value; with no animator the
        // change is silent.
        if (animator != null) {
            animator.notifyListeners();
        }
    }
}
