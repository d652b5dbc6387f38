package unnamed;

import androidx.annotation.Nullable;

public class PairHolder {
    @Nullable
    public final IntegerDataSourceFactory primary;
    @Nullable
    public final IntegerDataSourceFactory secondary;
    @Nullable
    public final AnimatableFloatValue primaryFallback;
    @Nullable
    public final AnimatableFloatValue secondaryFallback;

    public PairHolder(@Nullable IntegerDataSourceFactory primary, @Nullable IntegerDataSourceFactory secondary, @Nullable AnimatableFloatValue primaryFallback, @Nullable AnimatableFloatValue secondaryFallback) {
        this.primary = primary;
        this.secondary = secondary;
        this.primaryFallback = primaryFallback;
        this.secondaryFallback = secondaryFallback;
    }
}
