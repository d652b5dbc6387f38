/*
 * Immutable holder for two optional Lottie animatable colors and two optional animatable float
 * values. Any of the four may be null; the constructor stores them as given, with no checks or
 * defaults.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class PairHolder {
    @Nullable
    public final AnimatableColorValue primary;
    @Nullable
    public final AnimatableColorValue secondary;
    @Nullable
    public final AnimatableFloatValue primaryFallback;
    @Nullable
    public final AnimatableFloatValue secondaryFallback;

    public PairHolder(@Nullable AnimatableColorValue primary, @Nullable AnimatableColorValue secondary, @Nullable AnimatableFloatValue primaryFallback, @Nullable AnimatableFloatValue secondaryFallback) {
        this.primary = primary;
        this.secondary = secondary;
        this.primaryFallback = primaryFallback;
        this.secondaryFallback = secondaryFallback;
    }
}
