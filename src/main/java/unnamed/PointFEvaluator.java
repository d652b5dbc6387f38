/*
 * Finds the point between two PointF values at fraction t by interpolating x and y separately.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class PointFEvaluator extends InterpolatedValue<PointF> {

    // Reused for every result to avoid allocations.
    public final PointF result = new PointF();
    public PointFEvaluator(PointF startValue, PointF endValue) {
        super(startValue, endValue);
    }

    public PointFEvaluator(PointF startValueGenerator, PointF endValueGenerator, Interpolator interpolator) {
        super(startValueGenerator, endValueGenerator, interpolator);
    }

    @Override
    public PointF interpolate(PointF startValue, PointF endValue, float t) {
        // For start (0, 10), end (10, 30) and t 0.5 this sets (5, 20).
        result.set(MiscUtils.lerp(startValue.x, endValue.x, t),
                MiscUtils.lerp(startValue.y, endValue.y, t)
        );
        // The same object comes back every call, so a caller that keeps it must copy it first.
        return result;
    }
}
