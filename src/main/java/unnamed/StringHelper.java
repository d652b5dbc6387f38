/*
 * Static forwards that pass every argument unchanged to StringImpl or StringDefaults and return
 * that result unaltered. Their behavior, including on empty or out-of-range input, is whatever
 * those classes define.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringHelper {
    public static final boolean parseBoolean(@NotNull String value, boolean defaultValue) {
        return StringImpl.parseBoolean(value, defaultValue);
    }

    /**
     * Only this method and nullIfEmpty go to StringDefaults, and all the others go to StringImpl.
     */
    public static final int getDefaultValue() {
        return StringDefaults.getDefaultValue();
    }
    public static int findIndex(String name, int value, int min, int max, int mask, Object marker) {
        return StringImpl.findIndex(name, value, min, max, mask, marker);
    }
    public static final long clampLong(@NotNull String name, long value, long min, long max) {
        return StringImpl.clampLong(name, value, min, max);
    }
    /**
     * The extra mask and marker arguments are forwarded as given, and nothing here reads or checks
     * them.
     */
    public static long clampLongSafe(String name, long value, long min, long max, int mask, Object marker) {
        return StringImpl.clampLongSafe(name, value, min, max, mask, marker);
    }

    public static final int clampInt(@NotNull String name, int value, int min, int max) {
        return StringImpl.clampInt(name, value, min, max);
    }

    /**
     * Null is allowed here as a return even though the input is marked not-null.
     */
    @Nullable
    public static final String nullIfEmpty(@NotNull String value) {
        return StringDefaults.nullIfEmpty(value);
    }

    @NotNull
    public static final String joinStrings(@NotNull String first, @NotNull String second) {
        return StringImpl.joinStrings(first, second);
    }
}
