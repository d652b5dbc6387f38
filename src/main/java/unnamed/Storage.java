package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static access to a {@link TieredCache}. Uses the default instance unless a backend has been set.
 */
public final class Storage {

	/**
	 * Null means every call falls back to TieredCache.getInstance(). Assigning this field directly
	 * has the same effect as calling setBackend.
	 */
	public static TieredCache backend;

	/**
	 * Set the backend storage implementation.
	 */
	public static void setBackend(TieredCache storage) {
		// Passing null here restores the default instance for all later calls.
		backend = storage;
	}

	/**
	 * Put a string into storage.
	 */
	public static void putString(@NonNull String key, String value) {
		putStringIn(key, value, resolveBackend());
	}

	/**
	 * Put a string into storage.
	 */
	public static void putStringMode(@NonNull String key, String value, int mode) {
		// The mode argument is passed on as the expiry argument of putStringWithExpiry, the same
		// way seconds is in the other timed variants.
		putStringModeIn(key, value, mode, resolveBackend());
	}

	/**
	 * Put bytes into storage.
	 */
	public static void putBytes(@NonNull String key, byte[] value) {
		putBytesIn(key, value, resolveBackend());
	}

	/**
	 * Put a string into storage.
	 */
	public static void putStringIn(@NonNull String key, String value, @NonNull TieredCache storage) {
		// The In variants act on the storage they are given and ignore the backend field entirely.
		storage.putString(key, value);
	}
	
	
	/**
	 * Put a string into storage.
	 */
	public static void putStringModeIn(@NonNull String key, String value, int mode, @NonNull TieredCache storage) {
		storage.putStringWithExpiry(key, value, mode);
	}

	/**
	 * get a string value given key
	 */
	public static String getString(@NonNull String key, String defValue) {
		return getStringIn(key, defValue, resolveBackend());
	}

	/**
	 * get a string value given key
	 */
	public static String getStringValue(@NonNull String key) {
		// This returns whatever the backend's one-argument getString gives for a missing key; no
		// default is applied here.
		return getStringOrNullIn(key, resolveBackend());
	}

	/**
	 * get a string value given key
	 */
	public static String getStringIn(@NonNull String key, String defValue, @NonNull TieredCache storage) {
		return storage.getString(key, defValue);
	}

	/**
	 * get a string value given key
	 */
	public static String getStringOrNullIn(@NonNull String key, @NonNull TieredCache storage) {
		return storage.getString(key);
	}

	/**
	 * put a byte[] into storage given key and value
	 */
	public static void putBytesIn(@NonNull String key, byte[] value, @NonNull TieredCache storage) {
		storage.putBytes(key, value);
	}
	
	/**
	 * Put bytes into storage.
	 */
	public static void putBytesMode(@NonNull String key, byte[] value, int seconds) {
		putBytesModeIn(key, value, seconds, resolveBackend());
	}
	
	/**
	 * Put bytes into storage.
	 */
	public static void putBytesModeIn(@NonNull String key, byte[] value, int seconds, @NonNull TieredCache storage) {
		// The seconds value is passed on unchanged. Any meaning of zero or negative values depends
		// on the backend.
		storage.putBytesWithExpiry(key, value, seconds);
	}

	/**
	 * Load binary data using a key
	 */
	public static byte[] loadBytesIn(@NonNull String key, @NonNull TieredCache storage) {
		return storage.getBytes(key);
	}

	/**
	 * Load binary data using a key
	 */
	public static byte[] getBytesIn(@NonNull String key, byte[] defValue, @NonNull TieredCache storage) {
		return storage.getBytes(key, defValue);
	}

	/**
	 * Delete the value of specified key.
	 */
	public static void removeIn(@NonNull String key, @NonNull TieredCache storage) {
		storage.remove(key);
	}

	/**
	 * This maps to the backend's size(), whereas getSizeIn maps to getCount(). The names cross
	 * over, so keep both in step when changing either one.
	 */
	public static int getCountIn(@NonNull TieredCache storage) {
		return storage.size();
	}

	/**
	 * Despite the method name, the value comes from the backend's getDiskUsage().
	 */
	public static long getTimestampIn(@NonNull TieredCache storage) {
		return storage.getDiskUsage();
	}

	/**
	 * This maps to the backend's getCount(), not to size().
	 */
	public static int getSizeIn(@NonNull TieredCache storage) {
		return storage.getCount();
	}

	/**
	 * Clear the entire storage
	 */
	public static void clearIn(@NonNull TieredCache storage) {
		storage.clear();
	}

	/* put/get via JSONObject */

	/**
	 * insert a JSONObject into storage
	 */
	public static void putJsonIn(@NonNull String key, JSONObject value, @NonNull TieredCache storage) {
		storage.putJsonObject(key, value);
	}
	
	/**
	 * insert a JSONObject into storage
	 */
	public static void putJsonModeIn(@NonNull String key, JSONObject value, int seconds, @NonNull TieredCache storage) {
		storage.putJsonObjectWithExpiry(key, value, seconds);
	}

	/**
	 * get a JSONObject via a key
	 */
	public static JSONObject getJsonIn(@NonNull String key, @NonNull TieredCache storage) {
		return storage.getJsonObject(key);
	}

	/**
	 * get a JSONObject via a key
	 */
	public static JSONObject getJsonOrDefaultIn(@NonNull String key, JSONObject def, @NonNull TieredCache storage) {
		return storage.getJsonObject(key, def);
	}

	/**
	 * insert a JSONArray into storage
	 */
	public static void putJsonArrayIn(@NonNull String key, JSONArray value, @NonNull TieredCache storage) {
		storage.putJsonArray(key, value);
	}
	
	/**
	 * insert a JSONArray into storage
	 */
	public static void putJsonArrayModeIn(@NonNull String key, JSONArray value, int seconds, @NonNull TieredCache storage) {
		storage.putJsonArrayWithExpiry(key, value, seconds);
	}

	/**
	 * get a JSONArray
	 */
	public static JSONArray getJsonArrayIn(@NonNull String key, @NonNull TieredCache storage) {
		return storage.getJsonArray(key);
	}

	/**
	 * get a JSONArray
	 */
	public static JSONArray getJsonArrayOrDefaultIn(@NonNull String key, JSONArray def, @NonNull TieredCache storage) {
		return storage.getJsonArray(key, def);
	}

	/*
	 * put/get Bitmap
	 */
	/**
	 * insert a Bitmap into storage
	 */
	public static void putBitmapIn(@NonNull String key, Bitmap value, @NonNull TieredCache storage) {
		storage.putBitmap(key, value);
	}


	/**
	 * insert a Bitmap into storage
	 */
	public static void putBitmapModeIn(@NonNull String key, Bitmap value, int seconds, @NonNull TieredCache storage) {
		storage.putBitmapWithExpiry(key, value, seconds);
	}

	/**
	 * get a Bitmap via a key
	 */
	public static Bitmap getBitmapIn(@NonNull String key, @NonNull TieredCache storage) {
		return storage.getBitmap(key);
	}

	/**
	 * get a Bitmap via a key
	 */
	public static Bitmap getBitmapWithDefaultIn(@NonNull String key, Bitmap def, @NonNull TieredCache storage) {
		return storage.getBitmap(key, def);
	}

	/*
	 * put/get Drawable
	 */
	/**
	 * insert a Drawable into storage
	 */
	public static void putDrawableIn(@NonNull String key, Drawable value, @NonNull TieredCache storage) {
		storage.putDrawable(key, value);
	}

	/**
	 * insert a Drawable into storage
	 */
	public static void putDrawableModeIn(@NonNull String key, Drawable value, int seconds, @NonNull TieredCache storage) {
		storage.putDrawableWithExpiry(key, value, seconds);
	}

	/**
	 * get a Drawable via a key
	 */
	public static Drawable getDrawableIn(@NonNull String key, @NonNull TieredCache storage) {
		return storage.getDrawable(key);
	}

	/**
	 * get a Drawable via a key
	 */
	public static Drawable getDrawableOrDefaultIn(@NonNull String key, Drawable def, @NonNull TieredCache storage) {
		return storage.getDrawable(key, def);
	}

	/*
	 * put/get Serializable
	 */
	/**
	 * insert a Serializable into storage
	 */
	public static void putSerializableIn(@NonNull String key, Serializable value, @NonNull TieredCache storage) {
		storage.putSerializable(key, value);
	}

	/**
	 * insert a Serializable into storage
	 */
	public static void putSerializableModeIn(@NonNull String key, Serializable value, int seconds, @NonNull TieredCache storage) {
		// Unlike the other timed puts, this uses the three-argument putSerializable overload
		// rather than a WithExpiry method.
		storage.putSerializable(key, value, seconds);
	}

	/**
	 * get a Serializable
	 */
	public static Object getObjectIn(@NonNull String key, @NonNull TieredCache storage) {
		// The result is a plain Object, so callers must cast it to the type they stored.
		return storage.getObject(key);
	}

	/**
	 * get a Serializable
	 */
	public static Object getObjectOrDefaultIn(@NonNull String key, Object def, @NonNull TieredCache storage) {
		return storage.getObject(key, def);
	}

	/*
	 * put/get Parcelable
	 */

	/**
	 * insert a Parcelable into storage
	 */
	public static void putParcelableIn(@NonNull String key, Parcelable value, @NonNull TieredCache storage) {
		storage.putParcelable(key, value);
	}

	/**
	 * insert a Parcelable into storage
	 */
	public static void putParcelableModeIn(@NonNull String key, Parcelable value, int seconds, @NonNull TieredCache storage) {
		storage.putParcelableWithExpiry(key, value, seconds);
	}

	/**
	 * get a Parcelable
	 */
	public static <T> T getParcelableIn(@NonNull String key, @NonNull Parcelable.Creator<T> creator, @NonNull TieredCache storage) {
		// The creator fixes the type T of the result and must match what was stored under the key.
		return storage.getParcelable(key, creator);
	}

	/**
	 * get a Parcelable
	 */
	public static <T> T getParcelableOrDefaultIn(@NonNull String key, @NonNull Parcelable.Creator<T> creator, T def, @NonNull TieredCache storage) {
		return storage.getParcelable(key, creator, def);
	}
	
	/**
	 * The mode argument becomes the seconds argument of putJsonModeIn.
	 */
	public static void putJsonMode(@NonNull String key, JSONObject value, int mode) {
		putJsonModeIn(key, value, mode, resolveBackend());
	}
	
	public static void putJsonArrayMode(@NonNull String key, JSONArray value, int seconds) {
		putJsonArrayModeIn(key, value, seconds, resolveBackend());
	}
	
	// Falls back to the default instance when no backend has been set.
	public static TieredCache resolveBackend() {
		// This is evaluated on every call, so changes to backend take effect on the very next
		// access. The default instance is not cached here.
		return backend == null ? TieredCache.getInstance() : backend;
	}
	
	public static JSONArray getJsonArrayOrDefault(@NonNull String key, JSONArray def) {
		return getJsonArrayOrDefaultIn(key, def, resolveBackend());
	}
	
	public static JSONArray getJsonArray(@NonNull String key) {
		return getJsonArrayIn(key, resolveBackend());
	}
	
	public static JSONObject getJsonOrDefault(@NonNull String key, JSONObject def) {
		return getJsonOrDefaultIn(key, def, resolveBackend());
	}
	
	public static JSONObject getJson(@NonNull String key) {
		return getJsonIn(key, resolveBackend());
	}
	
	public static void putJson(@NonNull String key, JSONObject value) {
		putJsonIn(key, value, resolveBackend());
	}
	
	public static void putJsonArray(@NonNull String key, JSONArray value) {
		putJsonArrayIn(key, value, resolveBackend());
	}
	
	public static Bitmap getBitmap(@NonNull String key) {
		return getBitmapIn(key, resolveBackend());
	}
	
	public static Bitmap getBitmapOrDefault(@NonNull String key, Bitmap def) {
		return getBitmapWithDefaultIn(key, def, resolveBackend());
	}

	public static void putBitmap(@NonNull String key, Bitmap value) {
		putBitmapIn(key, value, resolveBackend());
	}

	/**
	 * As with the other Mode methods, mode is forwarded as the expiry seconds.
	 */
	public static void putBitmapMode(@NonNull String key, Bitmap value, int mode) {
		putBitmapModeIn(key, value, mode, resolveBackend());
	}	
	
	public static Object getObject(@NonNull String key) {
		return getObjectIn(key, resolveBackend());
	}
	
	public static Object getObjectOrDefault(@NonNull String key, Object def) {
		return getObjectOrDefaultIn(key, def, resolveBackend());
	}

	public static void putSerializable(@NonNull String key, Serializable value) {
		putSerializableIn(key, value, resolveBackend());
	}
	
	/**
	 * The mode argument ends up in the three-argument putSerializable overload on the backend.
	 */
	public static void putSerializableMode(@NonNull String key, Serializable value, int mode) {
		putSerializableModeIn(key, value, mode, resolveBackend());
	}

    public static Drawable getDrawable(@NonNull String key) {
		return getDrawableIn(key, resolveBackend());
	}
	
	public static Drawable getDrawableOrDefault(@NonNull String key, Drawable drawable) {
		return getDrawableOrDefaultIn(key, drawable, resolveBackend());
	}
	
	public static void putDrawable(@NonNull String key, Drawable value) {
		putDrawableIn(key, value, resolveBackend());
	}
	
	public static void putDrawableMode(@NonNull String key, Drawable value, int mode) {
		putDrawableModeIn(key, value, mode, resolveBackend());
	}
	
	public static void putParcelable(@NonNull String key, Parcelable value) {
		putParcelableIn(key, value, resolveBackend());
	}
	
	public static void putParcelableMode(@NonNull String key, Parcelable value, int mode) {
		putParcelableModeIn(key, value, mode, resolveBackend());
	}
	
	public static <T> T getParcelableOrDefault(@NonNull String key, @NonNull Parcelable.Creator<T> creator, T def) {
		return getParcelableOrDefaultIn(key, creator, def, resolveBackend());
	}
	
	public static <T> T getParcelable(@NonNull String key, @NonNull Parcelable.Creator<T> creator) {
		return getParcelableIn(key, creator, resolveBackend());
	}
	
	public static void remove(@NonNull String key) {
		removeIn(key, resolveBackend());
	}
	
	public static byte[] getBytesOrDefault(@NonNull String key, byte[] def) {
		return getBytesIn(key, def, resolveBackend());
	}
	
	public static byte[] getBytes(@NonNull String key) {
		return loadBytesIn(key, resolveBackend());
	}
	
	/**
	 * The value returned is the backend's disk usage, reached through getTimestampIn.
	 */
	public static long getTimestamp() {
		return getTimestampIn(resolveBackend());
	}
	
	/**
	 * Returns the backend's size(); see getSizeIn for the crossed mapping.
	 */
	public static int getCount() {
		return getCountIn(resolveBackend());
	}
	
	/**
	 * Returns the backend's getCount(); see getCountIn for the crossed mapping.
	 */
	public static int getSize() {
		return getSizeIn(resolveBackend());
	}
	
	/**
	 * Clear all the Storage
	 */
	public static void clear() {
		// Only the currently resolved backend is cleared, which is the default instance when none
		// is set.
		clearIn(resolveBackend());
	}
}
