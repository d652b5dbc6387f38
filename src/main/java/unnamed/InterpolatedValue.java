package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A Lottie value callback that goes from a start value to an end value over the animation's
 * progress, eased by an interpolator (linear when none is given).
 */
public abstract class InterpolatedValue<T> extends LottieValueCallback<T> {
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;

    public InterpolatedValue(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    public InterpolatedValue(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return interpolate(startValue, endValue, interpolator.getInterpolation(frameInfo.getOverallProgress()));
    }

    public abstract T interpolate(T startValue, T endValue, float progress);
}
