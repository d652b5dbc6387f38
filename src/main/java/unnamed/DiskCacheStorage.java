/*
 * Stores converter-serialized values in a DiskLruCache, one file per key, and judges expiry from
 * each file's last-modified time. The constructor opens the cache, and if opening throws,
 * diskLruCache stays null, so every operation then returns false or null instead of throwing.
 * Reads and writes both go through an Editor on value index 0 and the converter's stream methods.
 * Any IOException is printed and turned into false or null.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * 描述：本地缓存
 */
public class DiskCacheStorage extends ReadWriteCache {

    public DiskLruCache diskLruCache;
    public JsonConverter converter;

    public DiskCacheStorage(JsonConverter converter, File diskDir, int saveVersionCode, long diskMaxSize) {
        this.converter = IoUtils.requireNonNull(converter, "diskConverter ==null");
        try {
            // A value count of 1 means each key maps to a single file at index 0, which the ".0"
            // file name in isExpired depends on.
            diskLruCache = DiskLruCache.open(diskDir, saveVersionCode, 1, diskMaxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * expired is in seconds and is converted to milliseconds, and a missing file counts as not
     * expired. For example, expired 60 with a file modified 61000 ms ago gives 61000 > 60000,
     * which is true.
     */
    public final boolean isFileExpired(File file, long expired) {
        if (!file.exists()) return false;
        long d = System.currentTimeMillis() - file.lastModified();
        return d > expired * 1000L;
    }

    @Override
    public <T> boolean putInternal(String key, T data) {
        if (diskLruCache == null) return false;
        try {
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            if (editor != null) {
                OutputStream os = editor.newOutputStream(0);
                if (os != null) {
                    boolean r = converter.write(os, data);
                    IoUtils.closeQuietly(os);
                    // The edit is committed even when the converter reports failure, and the
                    // converter's result r is what the caller receives.
                    editor.commit();
                    return r;
                } else {
                    // Aborting releases the edit when no stream is available, and the method then
                    // falls through to return false.
                    editor.abort();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean removeInternal(String key) {
        if (diskLruCache == null) return false;
        try {
            return diskLruCache.remove(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean clearInternal() {
        if (diskLruCache == null) return false;
        try {
            diskLruCache.delete();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean containsInternal(String key) {
        if (diskLruCache == null) return false;
        try {
            return diskLruCache.get(key) != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T> T getInternal(Type dataType, String key) {
        if (diskLruCache == null) return null;
        try {
            // The read also goes through an Editor. It is committed after reading, or aborted when
            // no stream is returned.
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            if (editor != null) {
                InputStream fis = editor.newInputStream(0);
                if (fis != null) {
                    final T t = (T) converter.read(fis, dataType);
                    IoUtils.closeQuietly(fis);
                    editor.commit();
                    return t;
                } else {
                    editor.abort();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isExpired(String key, long exp) {
        if (diskLruCache == null) return false;
        // An exp of -1 or lower disables the expiry check. Otherwise the entry's file is named key
        // + ".0" because of value index 0.
        if (exp > -1) {
            File file = new File(diskLruCache.getDirectory(), key + ".0");
            return isFileExpired(file, exp);
        }
        return false;
    }
}
