/*
 * Process-wide memory layer over SharedPreferences that groups values by preference file name and
 * then by key. saveValue updates memory at once and posts a SavePreferenceTask to the main thread.
 * getValue answers from memory and reads the named file only when the cached value is null or
 * empty.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PreferenceCache {

    public Context context;
    public Map<String, Map<String, String>> cache;
    public Handler handler;

    public PreferenceCache(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        cache = new HashMap<>();
    }

    public static Context getContext(PreferenceCache preferenceCache) {
        return preferenceCache.context;
    }

    /**
     * Double-checked locking on the volatile field: only the context from the first call is kept,
     * and later contexts are ignored.
     */
    public static PreferenceCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceCache.class) {
                if (instance == null) {
                    instance = new PreferenceCache(context);
                }
            }
        }
        return instance;
    }

    public static volatile PreferenceCache instance;

    public final synchronized void putValue(String name, String k, String v) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        // The inner map for a file name is created on first use and stored by the put below.
        Map<String, String> kv = cache.get(name);
        if (kv == null) {
            kv = new HashMap<>();
        }
        kv.put(k, v);
        cache.put(name, kv);
    }

    public synchronized String getValue(String name, String k, String defaultValue) {
        String value = getCachedValue(name, k);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sp.getString(k, defaultValue);
    }

    public final synchronized String getCachedValue(String name, String k) {
        if (cache == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(k)) {
            return "";
        }
        try {
            Map<String, String> kv = cache.get(name);
            // A known file with an unknown key yields null, which getValue treats like an empty
            // string.
            return (kv == null ? "" : kv.get(k));
        } catch (Throwable t) {
            return "";
        }
    }

    public synchronized void saveValue(String name, String k, String v) {
        putValue(name, k, v);
        handler.post(new SavePreferenceTask(this, name, k, v));
    }
}
