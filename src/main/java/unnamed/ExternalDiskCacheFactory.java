/*
 * Configures a Glide disk LRU cache placed in the app's external cache directory, optionally
 * inside a named subfolder.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;

import java.io.File;

@Deprecated
public final class ExternalDiskCacheFactory extends DiskLruCacheFactory {

    public ExternalDiskCacheFactory(Context context) {
        // The default size of 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
        this(context, "image_manager_disk_cache", 262144000);
    }

    public ExternalDiskCacheFactory(Context context, int diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public ExternalDiskCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                File externalCacheDir = context.getExternalCacheDir();
                // getExternalCacheDir can return null when shared storage is unavailable; that
                // null is passed back as is.
                if (externalCacheDir == null) {
                    return null;
                }

                // A null name puts the cache directly in the external cache directory.
                if (diskCacheName != null) {
                    return new File(externalCacheDir, diskCacheName);
                }

                return externalCacheDir;
            }
        }, diskCacheSize);
    }
}
