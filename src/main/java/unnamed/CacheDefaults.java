package unnamed;

import androidx.annotation.NonNull;

/**
 * Default values of a CacheConfig (body type, cache mode and cache time), for implementations that
 * keep the defaults. Both name forms are used by the api classes.
 */
public final class CacheDefaults {
    private CacheDefaults() {
    }

    @NonNull
    public static BodyType getBodyType(CacheConfig config) {
        return BodyType.FORM;
    }

    @NonNull
    public static CachePolicy getCacheMode(CacheConfig config) {
        return CachePolicy.DEFAULT;
    }

    public static long getCacheTime(CacheConfig config) {
        return Long.MAX_VALUE;
    }

    @NonNull
    public static BodyType bodyType(CacheConfig config) {
        return getBodyType(config);
    }

    @NonNull
    public static CachePolicy cacheMode(CacheConfig config) {
        return getCacheMode(config);
    }

    public static long cacheTime(CacheConfig config) {
        return getCacheTime(config);
    }
}
