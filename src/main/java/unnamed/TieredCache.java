/*
 * Pairs one memory cache with one disk cache from the blankj utility library and offers typed get
 * and put methods over both. Instances are shared through a static map keyed by the two caches'
 * string forms, so getInstance with the same caches returns the same object. Each put writes
 * memory, then disk, with the same save time. Each get falls back from memory to disk to the given
 * default. remove and clear act on both tiers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.CacheConstants;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provides a caching mechanism that combines both disk and memory caching behind a single API.
 * Reads check memory first, then disk, and copy disk hits into memory.
 *
 * @see CacheMemoryUtils
 * @see CacheDiskUtils
 */
public final class TieredCache implements CacheConstants {
    /**
     * Keyed by diskCache.toString() + "_" + memoryCache.toString(), so caches with equal string
     * forms share one TieredCache. ConcurrentHashMap lets the unlocked first lookup in getInstance
     * run alongside puts.
     */
    public static final Map<String, TieredCache> instances = new ConcurrentHashMap<>();

    public final CacheMemoryUtils memoryCache;
    public final CacheDiskUtils diskCache;

    public TieredCache(CacheMemoryUtils memoryCache, CacheDiskUtils diskCache) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    /** Returns an instance of {@link TieredCache} */
    public static TieredCache getInstance() {
        // Passes each library's default instance, so callers of this overload get the entry stored
        // for those defaults.
        return getInstance(CacheMemoryUtils.getInstance(), CacheDiskUtils.getInstance());
    }

    /** Returns an instance of {@link TieredCache} */
    public static TieredCache getInstance(@NonNull CacheMemoryUtils memoryCache,
                                          @NonNull CacheDiskUtils diskCache) {
        String s = diskCache.toString() + "_" + memoryCache.toString();
        TieredCache tiered;
		tiered = instances.get(s);
        if (tiered == null) {
            synchronized (TieredCache.class) {
				// Looked up again under the class lock so a thread that missed in the first lookup
				// does not replace an instance another thread has just stored.
				tiered = instances.get(s);
                if (tiered == null)
                    instances.put(s, tiered = new TieredCache(memoryCache, diskCache));
            }
        }
        return tiered;
    }

    public String getString(@NonNull String s) {
        return getString(s, null);
    }

    public String getString(@NonNull String s, String defaultValue) {
        // The cast throws ClassCastException if memory holds another type under this key. The
        // other typed getters cast the same way.
        String value = (String) memoryCache.get(s);

        if (value != null)
            return value;

        // A null from disk yields defaultValue. A disk hit is copied into memory with the
        // two-argument put, without passing the save time it was stored with.
        value = diskCache.getString(s);

        if (value != null) {
            memoryCache.put(s, value);
            return value;
        }

        return defaultValue;
    }

    public void putString(@NonNull String key, String value) {
        putStringWithExpiry(key, value, -1);
    }

    /**
     * The int goes unchanged to both tiers as their save time. The overloads without it pass -1.
     */
    public void putStringWithExpiry(@NonNull String key, String value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public byte[] getBytes(@NonNull String key) {
        return getBytes(key, null);
    }

    public byte[] getBytes(@NonNull String key, byte[] defaultValue) {
        byte[] value = (byte[]) memoryCache.get(key);

        if (value != null)
            return value;

        value = diskCache.getBytes(key);

        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }
        return defaultValue;
    }

    public void putSerializable(@NonNull String key, Serializable value) {
        putSerializable(key, value, -1);
    }

    public void putSerializable(@NonNull String key, Serializable value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public void putBytes(@NonNull String key, byte[] value) {
        putBytesWithExpiry(key, value, -1);
    }

    public void putBytesWithExpiry(@NonNull String key, byte[] value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public JSONObject getJsonObject(@NonNull String key) {
        return getJsonObject(key, null);
    }

    public JSONObject getJsonObject(@NonNull String key, JSONObject defaultJson) {
        JSONObject value = (JSONObject) memoryCache.get(key);

        if (value != null)
            return value;

        value = diskCache.getJSONObject(key);

        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }

        return defaultJson;
    }

    public void putJsonObject(@NonNull String key, JSONObject value) {
        putJsonObjectWithExpiry(key, value, -1);
    }

    public void putJsonObjectWithExpiry(@NonNull String key, JSONObject value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public JSONArray getJsonArray(@NonNull String key) {
        return getJsonArray(key, null);
    }

    public JSONArray getJsonArray(@NonNull String key, JSONArray jsonArray) {
        JSONArray value = (JSONArray) memoryCache.get(key);
        if (value != null) {
            return value;
        }
        value = diskCache.getJSONArray(key);
        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }

        return jsonArray;
    }

    public void putJsonArray(@NonNull String key, JSONArray value) {
        putJsonArrayWithExpiry(key, value, -1);
    }

    public void putJsonArrayWithExpiry(@NonNull String key, JSONArray value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public Object getObject(@NonNull String key) {
        return getObject(key, null);
    }

    /**
     * The disk fallback reads through getSerializable whatever put stored the key, so only values
     * the disk cache returns as Serializable come back from disk.
     */
    public Object getObject(@NonNull String key, Object defaultValue) {
        Object value = memoryCache.get(key);

        if (value != null)
            return value;

        value = diskCache.getSerializable(key);

        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }

        return defaultValue;
    }

    public Bitmap getBitmap(@NonNull String key) {
        return getBitmap(key, null);
    }

    public Bitmap getBitmap(@NonNull String key, Bitmap defaultValue) {
        Bitmap value = (Bitmap) memoryCache.get(key);
        if (value != null) {
            return value;
        }
        value = diskCache.getBitmap(key);

        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }
        return defaultValue;
    }

    public void putParcelable(@NonNull String key, Parcelable value) {
        putParcelableWithExpiry(key, value, -1);
    }

    public void putParcelableWithExpiry(@NonNull String key, Parcelable value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public void putBitmapWithExpiry(@NonNull String key, Bitmap value, int i) {
        memoryCache.put(key, value, i);
        diskCache.put(key, value, i);
    }

    public void putBitmap(@NonNull String key, Bitmap bitmap) {
        putBitmapWithExpiry(key, bitmap, -1);
    }

    public Drawable getDrawable(@NonNull String key) {
        return getDrawable(key, null);
    }

    public Drawable getDrawable(@NonNull String key, Drawable defaultValue) {
        Drawable value = (Drawable) memoryCache.get(key);

        if (value != null)
            return value;

        value = diskCache.getDrawable(key);

        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }

        return defaultValue;
    }

    public void putDrawableWithExpiry(@NonNull String key, Drawable bitmap, int i) {
        memoryCache.put(key, bitmap, i);
        diskCache.put(key, bitmap, i);
    }

    public void putDrawable(@NonNull String key, Drawable bitmap) {
        putDrawableWithExpiry(key, bitmap, -1);
    }

    public <T> T getParcelable(@NonNull String key,
                               @NonNull Parcelable.Creator<T> parcelableCreator, T defaultValue) {
        // Unchecked cast. A memory entry of another type under this key fails with
        // ClassCastException where the caller uses it, not here.
        T value = (T) memoryCache.get(key);

        if (value != null)
            return value;

        // parcelableCreator is needed only to rebuild the object from disk. Memory hits never use
        // it.
        value = (T) diskCache.getParcelable(key, parcelableCreator);

        if (value != null) {
            memoryCache.put(key, value);
            return value;
        }

        return defaultValue;
    }

    public <T> T getParcelable(@NonNull String key,
                               @NonNull Parcelable.Creator<T> parcelableCreator) {
        return getParcelable(key, parcelableCreator, null);
    }

    /**
     * Removes from both tiers so a later get cannot refill memory from a disk copy.
     */
    public void remove(@NonNull String key) {

        memoryCache.remove(key);
        diskCache.remove(key);
    }

    /**
     * Counts disk entries, while getCount counts memory entries. The two can differ, since memory
     * fills only through puts and disk hits.
     */
    public int size() {
        return diskCache.getCacheCount();
    }

    public int getCount() {
        return memoryCache.getCacheCount();
    }

    /**
     * Bytes used on disk, as reported by the disk cache.
     */
    public long getDiskUsage() {
        return diskCache.getCacheSize();
    }

    /**
     * Empties both tiers. The instance itself stays registered in instances.
     */
    public void clear() {
        memoryCache.clear();
        diskCache.clear();
    }
}
