/*
 * Produces Float values for a keyframed animation, either for a given keyframe and progress or for
 * the animation's current keyframe and interpolated progress. Both paths meet in interpolateValue.
 * That method first offers the frame range, the start and end values, and three progress measures
 * to a value callback set on the base class. It uses the callback's answer when that answer is
 * non-null and otherwise falls back to MathHelper.lerp.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeInterpolator extends KeyframeAnimation<Float> {
    public FloatKeyframeInterpolator(List<Keyframe<Float>> list) {
        super(list);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float progress) {
        // Returns the primitive from interpolateValue, boxed, so the generic base class can use
        // this implementation.
        return interpolateValue(keyframe, progress);
    }

    public float getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public float interpolateValue(Keyframe<Float> keyframe, float progress) {
        // Both endpoint values are needed, even when a callback supplies the value, because the
        // callback also receives them.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Float> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Float value = valueCallback.getValueInternal(
                    keyframe.startFrame,
                    keyframe.endFrame,
                    keyframe.startValue,
                    keyframe.endValue,
                    progress,
                    getLinearProgress(),
                    getProgress());
            // A null from the callback means it declined, so the default interpolation applies.
            if (value != null) {
                return value;
            }
        }
        return MathHelper.lerp(
                keyframe.getStartValueFloat(),
                keyframe.getEndValueFloat(),
                progress
        );
    }
}
