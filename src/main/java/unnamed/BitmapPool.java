package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap} objects.
 */
public interface BitmapPool {

    /**
     * Returns the maximum size in bytes of the pool.
     */
    long getMaxSize();

    /**
     * Sets a multiplier for the pool's size.
     */
    void setSizeMultiplier(float sizeMultiplier);

    /**
     * Adds the given Bitmap to the pool so that it can be re-used later.
     *
     * @param bitmap The {@link Bitmap} to add.
     */
    void put(Bitmap bitmap);

    /**
     * Returns a non-null {@link Bitmap} of the given width, height and config.
     *
     * @param config The desired config of the {@link Bitmap}.
     * @return A non null {@link Bitmap}.
     */
    @NonNull
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /**
     * The same as {@link #getBitmap(int, int, android.graphics.Bitmap.Config)} except that the
     * {@link Bitmap} may contain existing data.
     *
     * @param config The desired config of the {@link Bitmap}.
     * @return A non null {@link Bitmap}.
     */
    @NonNull
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    /**
     * Clears all {@link Bitmap}s from the pool.
     */
    void clearMemory();

    /**
     * Reduces the size of the Pool.
     *
     * @param level The context of the trim request.
     */
    void trimMemory(int level);

}
