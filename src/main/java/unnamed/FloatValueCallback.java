package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class FloatValueCallback extends LottieValueCallback<Float> {

  /**
   * Creates a new callback that adds staticValue to the interpolated value.
   */
  public FloatValueCallback(@NonNull Float staticValue) {
    super(staticValue);
  }

  /**
   * Creates a new callback that will call {@link #getValue(BoundsHolder)}.
   * This should only be used if you are planning on subclassing
   * and overriding {@link #getValue(BoundsHolder)}
   */
  public FloatValueCallback() {
  }

  @Override
  public Float getValue(LottieFrameInfo<Float> boundsHolder) {
    // Interpolates between the start and end values by getInterpolatedKeyframeProgress(), then adds the static value.
    return MiscUtils.lerp(boundsHolder.getStartValue(), boundsHolder.getEndValue(), boundsHolder.getInterpolatedKeyframeProgress()) +
        getStaticValue(boundsHolder);
  }

  public Float getStaticValue(LottieFrameInfo<Float> boundsHolder) {
    // Throws unless a static value was supplied or getValue is overridden.
    if (value == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor , " +
          "call setValue, or override getValue.");
    }

    return value;
  }
}
