/*
 * Sets up a Glide disk LRU cache whose directory is found lazily through a callback. It prefers
 * the named subdirectory of the app's internal cache dir if that subdirectory already exists, then
 * one under the external cache dir when that is writable, and otherwise falls back to the internal
 * path anyway. The default is 262144000 bytes (250 MiB) under image_manager_disk_cache.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class InternalCacheDiskCacheFactory extends DiskLruCacheFactory {

    public InternalCacheDiskCacheFactory(Context context) {
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public InternalCacheDiskCacheFactory(Context context, long diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public InternalCacheDiskCacheFactory(Context context, String diskCacheName, long diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {

                File internalCacheDir = getInternalCacheDir();
                // Checks that the subdirectory itself exists, so on first use a writable external
                // cache dir is chosen instead.
                if (internalCacheDir != null && internalCacheDir.exists()) {
                    return internalCacheDir;
                }

                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null && externalCacheDir.canWrite()) {
                    // A null name uses the cache dir itself instead of a subdirectory.
                    return diskCacheName != null ? new File(externalCacheDir, diskCacheName) : externalCacheDir;
                }

                // Null only when the context reported no internal cache dir.
                return internalCacheDir;
            }

            @Nullable
            public final File getInternalCacheDir() {
                File internalCacheDir = context.getCacheDir();
                if (internalCacheDir == null) {
                    return null;
                }

                return diskCacheName != null ? new File(internalCacheDir, diskCacheName) : internalCacheDir;
            }
        }, diskCacheSize);
    }
}
