/*
 * Keeps LottieComposition objects in a process-wide LRU cache keyed by string, holding 20 entries
 * unless resized. Null keys are never stored and always miss.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * Stores Compositions in memory.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ImageCache {
  public static final ImageCache instance = new ImageCache();

  public static ImageCache getInstance() {
    return instance;
  }

  /**
   * LruCache's default sizing counts entries, so the bound is a number of compositions, not bytes;
   * resize trims to the new bound.
   */
  public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  @VisibleForTesting
  public ImageCache() {
  }

  /**
   * Clears the in memory animation cache.
   */
  public void clear() {
    cache.evictAll();
  }

  /**
   * Set the maximum number of compositions to keep in memory.
   */
  public void resize(int size) {
    cache.resize(size);
  }

  @Nullable
  public LottieComposition getComposition(@Nullable String cacheKey) {
    // A null key yields null instead of reaching LruCache, which rejects null keys.
    if (cacheKey == null) {
      return null;
    }
    return cache.get(cacheKey);
  }

  public void putComposition(@Nullable String cacheKey, LottieComposition composition) {
    if (cacheKey == null) {
      return;
    }
    cache.put(cacheKey, composition);
  }
}
