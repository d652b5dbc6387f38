/*
 * Routes key-value reads and writes to a swappable StorageBackend through static methods. The
 * state shared by every call is the static delegate; getDelegate returns it, or
 * StorageBackend.getDefault() while it is null, so setDelegate(null) restores the default. Every
 * method other than setDelegate and getDelegate that takes no backend passes getDelegate() to a
 * sibling that takes the backend as its last parameter and makes one backend call. Values covered
 * are strings, byte arrays, JSON objects and arrays, bitmaps, drawables, parcelables,
 * serializables and plain objects; writes optionally carry an int flags argument.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StorageFacade {

    /**
     * Null until setDelegate is called with a backend; getDelegate substitutes
     * StorageBackend.getDefault() whenever it is null.
     */
    public static StorageBackend delegate;

    /**
     * Passing null makes later short-form calls use the default backend; calls that already
     * resolved a backend keep using it.
     */
    public static void setDelegate(@Nullable StorageBackend delegate) {
        StorageFacade.delegate = delegate;
    }

    // Falls back to the default backend when none has been set.
    @NonNull
    public static StorageBackend getDelegate() {
        // Read once into a local so the null check and the return see the same reference even if
        // setDelegate runs in between.
        StorageBackend current = StorageFacade.delegate;
        return current == null ? StorageBackend.getDefault() : current;
    }

    /**
     * Returns the resolved backend's isDefaultEnabled answer through isFlagSet, using whichever
     * backend getDelegate gives at call time.
     */
    public static boolean isDefaultEnabled() {
        return isFlagSet(getDelegate());
    }

    public static boolean isFlagSet(@NonNull StorageBackend backend) {
        return backend.isDefaultEnabled();
    }

    /**
     * Flags come from the resolved backend's getFlags; nothing is cached here, so each call
     * reflects the current delegate.
     */
    public static int getFlags() {
        return getFlagsFrom(getDelegate());
    }

    public static int getFlagsFrom(@NonNull StorageBackend backend) {
        return backend.getFlags();
    }

    public static long getLongValue() {
        return getLongFrom(getDelegate());
    }

    public static long getLongFrom(@NonNull StorageBackend backend) {
        return backend.getLongValue();
    }

    /**
     * Takes only a key, despite the From suffix; the backend is the current delegate, and
     * getObjectFromStorage is the explicit form that calls backend.getObject.
     */
    public static Object getObjectFrom(@NonNull String key) {
        return getObjectFromStorage(key, getDelegate());
    }

    public static Object getObjectFromStorage(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getObject(key);
    }

    /**
     * Despite its name no default is taken: this ends in backend.getJsonObjectOrNull(key), so what
     * a missing key yields is up to that backend.
     */
    public static JSONObject getJsonObjectDefault(@NonNull String key) {
        return getJsonObjectFrom(key, getDelegate());
    }

    public static JSONObject getJsonObjectFrom(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getJsonObjectOrNull(key);
    }

    /**
     * defaultJson is handed unchanged to backend.getJsonObject, which decides when to return it.
     */
    public static JSONObject getJsonObject(@NonNull String key, @Nullable JSONObject defaultJson) {
        return getJsonFrom(key, defaultJson, getDelegate());
    }

    public static JSONObject getJsonFrom(@NonNull String key, @Nullable JSONObject defaultJson, @NonNull StorageBackend backend) {
        return backend.getJsonObject(key, defaultJson);
    }

    public static JSONArray getJsonArray(@NonNull String key) {
        return getJsonArrayFrom(key, getDelegate());
    }

    public static JSONArray getJsonArrayFrom(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getJsonArray(key);
    }

    /**
     * The default passes through getJsonArrayDefaultFrom to backend.getJsonArrayOrDefault; this
     * class never substitutes it itself.
     */
    public static JSONArray getJsonArrayOrDefault(@NonNull String key, @Nullable JSONArray defaultArray) {
        return getJsonArrayDefaultFrom(key, defaultArray, getDelegate());
    }

    public static JSONArray getJsonArrayDefaultFrom(@NonNull String key, @Nullable JSONArray defaultArray, @NonNull StorageBackend backend) {
        return backend.getJsonArrayOrDefault(key, defaultArray);
    }

    public static String getString(@NonNull String key) {
        return getStringFrom(key, getDelegate());
    }

    public static String getStringFrom(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getString(key);
    }

    /**
     * The explicit-backend partner is getStringDefault, which calls backend.getStringOrDefault
     * with the default unchanged.
     */
    public static String getStringOrDefault(@NonNull String key, @Nullable String defaultValue) {
        return getStringDefault(key, defaultValue, getDelegate());
    }

    public static String getStringDefault(@NonNull String key, @Nullable String defaultValue, @NonNull StorageBackend backend) {
        return backend.getStringOrDefault(key, defaultValue);
    }

    public static Bitmap getBitmap(@NonNull String key) {
        return getBitmapFrom(key, getDelegate());
    }

    public static Bitmap getBitmapFrom(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getBitmap(key);
    }

    /**
     * Partnered with getBitmapOrDefault, which takes the backend; the bitmap argument is the value
     * the backend may fall back to.
     */
    public static Bitmap getBitmapDefault(@NonNull String key, @Nullable Bitmap bitmap) {
        return getBitmapOrDefault(key, bitmap, getDelegate());
    }

    public static Bitmap getBitmapOrDefault(@NonNull String key, @Nullable Bitmap bitmap, @NonNull StorageBackend backend) {
        return backend.getBitmapOrDefault(key, bitmap);
    }

    /**
     * The default drawable travels through getDrawableFrom to backend.getDrawableOrDefault; the
     * annotation allows a null default.
     */
    public static Drawable getDrawable(@NonNull String key, @Nullable Drawable defaultDrawable) {
        return getDrawableFrom(key, defaultDrawable, getDelegate());
    }

    /**
     * Takes no default despite the name: it resolves through getDrawableOrNull to
     * backend.getDrawable(key).
     */
    public static Drawable getDrawableDefault(@NonNull String key) {
        return getDrawableOrNull(key, getDelegate());
    }

    public static Drawable getDrawableFrom(@NonNull String key, @Nullable Drawable defaultDrawable, @NonNull StorageBackend backend) {
        return backend.getDrawableOrDefault(key, defaultDrawable);
    }

    /**
     * Without a default, the read ends in backend.getParcelableOrNull; the creator is passed along
     * unchanged for the backend to use.
     */
    public static <T> T getParcelable(@NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        return getParcelableFromStore(key, creator, getDelegate());
    }

    /**
     * The default form goes to getParcelableFrom and backend.getParcelable, with key, creator and
     * default in that order.
     */
    public static <T> T getParcelableOrDefault(@NonNull String key, @NonNull Parcelable.Creator<T> creator, @Nullable T defaultValue) {
        return getParcelableFrom(key, creator, defaultValue, getDelegate());
    }

    public static <T> T getParcelableFromStore(@NonNull String key, @NonNull Parcelable.Creator<T> creator, @NonNull StorageBackend backend) {
        return backend.getParcelableOrNull(key, creator);
    }

    public static <T> T getParcelableFrom(@NonNull String key, @NonNull Parcelable.Creator<T> creator, @Nullable T defaultValue, @NonNull StorageBackend backend) {
        return backend.getParcelable(key, creator, defaultValue);
    }

    /**
     * Plain object read with a fallback; the explicit form is getObjectFromStore, which calls
     * backend.getObjectOrDefault.
     */
    public static Object getObjectOrDefault(@NonNull String key, @Nullable Object defaultValue) {
        return getObjectFromStore(key, defaultValue, getDelegate());
    }

    public static Object getObjectFromStore(@NonNull String key, @Nullable Object defaultValue, @NonNull StorageBackend backend) {
        return backend.getObjectOrDefault(key, defaultValue);
    }

    /**
     * Takes no default: it reaches backend.getBytes(key) through getBytesFrom.
     */
    public static byte[] getBytesDefault(@NonNull String key) {
        return getBytesFrom(key, getDelegate());
    }

    public static byte[] getBytesFrom(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getBytes(key);
    }

    /**
     * Routes through getBytesOrNull, which, whatever its name, forwards the caller's default to
     * backend.getBytesOrNull(key, bytes).
     */
    public static byte[] getBytesOrDefault(@NonNull String key, @Nullable byte[] bytes) {
        return getBytesOrNull(key, bytes, getDelegate());
    }

    public static byte[] getBytesOrNull(@NonNull String key, @Nullable byte[] bytes, @NonNull StorageBackend backend) {
        return backend.getBytesOrNull(key, bytes);
    }

    public static Drawable getDrawableOrNull(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.getDrawable(key);
    }

    /**
     * Explicit-backend form of putJsonObjectWithFlag; key, value and flags reach
     * backend.putJsonWithFlag unchanged, and their meaning is decided there.
     */
    public static void putJsonWithFlag(@NonNull String key, @Nullable JSONObject json, int flags, @NonNull StorageBackend backend) {
        backend.putJsonWithFlag(key, json, flags);
    }

    public static void putJson(@NonNull String key, @Nullable JSONObject json, @NonNull StorageBackend backend) {
        backend.putJson(key, json);
    }

    /**
     * Writes without a flags argument by calling backend.putJson rather than passing some flag
     * value, so the backend's own unflagged behavior applies.
     */
    public static void putJsonObject(@NonNull String key, @Nullable JSONObject json) {
        putJson(key, json, getDelegate());
    }

    public static void putBytesWithFlagTo(@NonNull String key, @Nullable byte[] bytes, int flags, @NonNull StorageBackend backend) {
        backend.putBytesWithFlag(key, bytes, flags);
    }

    /**
     * JSON array writes mirror JSON object writes: an unflagged form through putJsonArrayTo and a
     * flagged one through putJsonArrayWithFlagTo.
     */
    public static void putJsonArray(@NonNull String key, @Nullable JSONArray array) {
        putJsonArrayTo(key, array, getDelegate());
    }

    public static void putJsonObjectWithFlag(@NonNull String key, @Nullable JSONObject json, int flags) {
        putJsonWithFlag(key, json, flags, getDelegate());
    }

    public static void putJsonArrayWithFlagTo(@NonNull String key, @Nullable JSONArray array, int flags, @NonNull StorageBackend backend) {
        backend.putJsonArrayWithFlag(key, array, flags);
    }

    public static void putJsonArrayWithFlag(@NonNull String key, @Nullable JSONArray array, int flags) {
        putJsonArrayWithFlagTo(key, array, flags, getDelegate());
    }

    public static void putJsonArrayTo(@NonNull String key, @Nullable JSONArray array, @NonNull StorageBackend backend) {
        backend.putJsonArray(key, array);
    }

    /**
     * The annotation permits a null byte array, which is passed through to backend.putBytes; what
     * storing null does is the backend's choice.
     */
    public static void putBytes(@NonNull String key, @Nullable byte[] bytes) {
        putBytesTo(key, bytes, getDelegate());
    }

    public static void putBytesTo(@NonNull String key, @Nullable byte[] bytes, @NonNull StorageBackend backend) {
        backend.putBytes(key, bytes);
    }

    public static void putBitmap(@NonNull String key, @Nullable Bitmap bitmap) {
        putBitmapTo(key, bitmap, getDelegate());
    }

    public static void putBitmapTo(@NonNull String key, @Nullable Bitmap bitmap, @NonNull StorageBackend backend) {
        backend.putBitmap(key, bitmap);
    }

    public static void putDrawable(@NonNull String key, @Nullable Drawable drawable) {
        putDrawableTo(key, drawable, getDelegate());
    }

    public static void putDrawableTo(@NonNull String key, @Nullable Drawable drawable, @NonNull StorageBackend backend) {
        backend.putDrawable(key, drawable);
    }

    /**
     * The flagged byte write; flags are not checked or combined here.
     */
    public static void putBytesWithFlag(@NonNull String key, @Nullable byte[] bytes, int flags) {
        putBytesWithFlagTo(key, bytes, flags, getDelegate());
    }

    public static void putString(@NonNull String key, @Nullable String value) {
        putStringTo(key, value, getDelegate());
    }

    public static void putStringTo(@NonNull String key, @Nullable String value, @NonNull StorageBackend backend) {
        backend.putString(key, value);
    }

    public static void putBitmapWithFlagTo(@NonNull String key, @Nullable Bitmap bitmap, int flags, @NonNull StorageBackend backend) {
        backend.putBitmapWithFlag(key, bitmap, flags);
    }

    /**
     * Flagged bitmap write; the flags int goes unchanged to backend.putBitmapWithFlag.
     */
    public static void putBitmapWithFlag(@NonNull String key, @Nullable Bitmap bitmap, int flags) {
        putBitmapWithFlagTo(key, bitmap, flags, getDelegate());
    }

    public static void putDrawableWithFlag(@NonNull String key, @Nullable Drawable drawable, int flags) {
        putDrawableWithFlagTo(key, drawable, flags, getDelegate());
    }

    /**
     * Flagged string write; the flags reach backend.putStringWithFlag through putStringWithFlagTo.
     */
    public static void putStringWithFlag(@NonNull String key, @Nullable String value, int flags) {
        putStringWithFlagTo(key, value, flags, getDelegate());
    }

    public static void putStringWithFlagTo(@NonNull String key, @Nullable String value, int flags, @NonNull StorageBackend backend) {
        backend.putStringWithFlag(key, value, flags);
    }

    public static void putDrawableWithFlagTo(@NonNull String key, @Nullable Drawable drawable, int flags, @NonNull StorageBackend backend) {
        backend.putDrawableWithFlag(key, drawable, flags);
    }

    /**
     * Serializable and Parcelable values have separate write paths, putSerializableTo and
     * putParcelableTo, so each reaches its own backend method.
     */
    public static void putSerializable(@NonNull String key, @Nullable Serializable serializable) {
        putSerializableTo(key, serializable, getDelegate());
    }

    public static void putParcelable(@NonNull String key, @Nullable Parcelable parcelable) {
        putParcelableTo(key, parcelable, getDelegate());
    }

    public static void putSerializableTo(@NonNull String key, @Nullable Serializable serializable, @NonNull StorageBackend backend) {
        backend.putSerializable(key, serializable);
    }

    public static void putParcelableTo(@NonNull String key, @Nullable Parcelable parcelable, @NonNull StorageBackend backend) {
        backend.putParcelable(key, parcelable);
    }

    /**
     * Flagged Serializable write; flags go unchanged to backend.putSerializableWithFlag.
     */
    public static void putSerializableWithFlag(@NonNull String key, @Nullable Serializable serializable, int flags) {
        putSerializableWithFlagTo(key, serializable, flags, getDelegate());
    }

    public static void putParcelableWithFlagTo(@NonNull String key, @Nullable Parcelable parcelable, int flags, @NonNull StorageBackend backend) {
        backend.putParcelableWithFlag(key, parcelable, flags);
    }

    public static void putSerializableWithFlagTo(@NonNull String key, @Nullable Serializable serializable, int flags, @NonNull StorageBackend backend) {
        backend.putSerializableWithFlag(key, serializable, flags);
    }

    /**
     * Flagged Parcelable write, resolved through putParcelableWithFlagTo.
     */
    public static void putParcelableWithFlag(@NonNull String key, @Nullable Parcelable parcelable, int flags) {
        putParcelableWithFlagTo(key, parcelable, flags, getDelegate());
    }

    /**
     * Checks presence through backend.hasKey, so the answer holds for the delegate current at call
     * time; a later setDelegate can change it.
     */
    public static boolean hasKey(@NonNull String key) {
        return hasKeyIn(key, getDelegate());
    }

    public static boolean hasKeyIn(@NonNull String key, @NonNull StorageBackend backend) {
        return backend.hasKey(key);
    }
}
