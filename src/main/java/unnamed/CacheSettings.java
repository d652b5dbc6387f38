package unnamed;

import androidx.annotation.NonNull;

/**
 * How a request uses the response cache, and for how long (milliseconds) a cached response is valid.
 */
public interface CacheSettings {
    @NonNull
    CachePolicy getCacheMode();

    long getCacheTime();
}
