/*
 * Gives static access to a KeyValueStore: each method without a store argument resolves the
 * current store with getCurrent() and hands off to the matching method that takes an explicit
 * store, which calls the store directly. The current store is whatever setCurrent last set, or
 * KeyValueStore.getDefault() while that is null. It is looked up again on every call, so swapping
 * it affects all later calls.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class KeyValueFacade
{

    // Falls back to the store's default instance when none was set.
    public static KeyValueStore getCurrent()
    {
        // Reading the field once into a local means the null check and the returned value see the
        // same store even if setCurrent runs in between.
        KeyValueStore s = defaultStore;
        return s != null ? s : KeyValueStore.getDefault();
    }

    public static void put(@NonNull String key, Object value)
    {
        putIn(key, value, getCurrent());
    }

    public static <T> T get(@NonNull String key)
    {
        return getFrom(key, getCurrent());
    }

    public static <T> T getOrDefault(@NonNull String key, T defaultValue)
    {
        return getOrDefaultIn(key, defaultValue, getCurrent());
    }

    public static Object getRaw(@NonNull String key)
    {
        return getRawFrom(key, getCurrent());
    }

    public static int count()
    {
        return countIn(getCurrent());
    }

    public static void clear()
    {
        clearIn(getCurrent());
    }

    /**
     * Passing null sends later calls back to the default store.
     */
    public static void setCurrent(KeyValueStore defaultStore)
    {
        KeyValueFacade.defaultStore = defaultStore;
    }

    public static void putInt(@NonNull String key, Object value, int type)
    {
        // The type value reaches putWithType unchanged.
        putIntIn(key, value, type, getCurrent());
    }

    public static <T> T getOrDefaultIn(@NonNull String key, T defaultValue, @NonNull KeyValueStore store)
    {
        return store.getOrDefault(key, defaultValue);
    }

    public static void putIn(@NonNull String key, Object value, @NonNull KeyValueStore store)
    {
        store.put(key, value);
    }

    public static Object getRawFrom(@NonNull String key, @NonNull KeyValueStore store)
    {
        return store.getRaw(key);
    }

    public static <T> T getFrom(@NonNull String key, @NonNull KeyValueStore store)
    {
        return store.get(key);
    }

    public static int countIn(@NonNull KeyValueStore store)
    {
        return store.size();
    }

    public static void clearIn(@NonNull KeyValueStore store)
    {
        store.clear();
    }

    public static void putIntIn(@NonNull String key, Object value, int type, @NonNull KeyValueStore store)
    {
        store.putWithType(key, value, type);
    }

    public static KeyValueStore defaultStore;
}
