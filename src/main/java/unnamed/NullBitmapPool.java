/*
 * Bitmap pool that keeps nothing: each get call allocates a new bitmap, and put recycles the
 * bitmap at once, so a bitmap handed to put must not be used again. Sizing, clearing and trimming
 * calls do nothing, and the reported max size is 0.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 空位图池，始终创建新的 Bitmap。
 */
public class NullBitmapPool implements BitmapPool {

    @Override
    @NonNull
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        // Dirty and clean requests are the same here because each bitmap is freshly allocated.
        return getBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeRate) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
