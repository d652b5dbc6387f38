package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * Entry of the callback-style requests: {@code HttpClient2.get(path).param(k, v).execute(callback)}.
 * Requests go to the host of the configured server ({@link UserTracker}) with its OkHttp client;
 * headers put into {@code getInstance().getHeaders()} go with every request.
 */
public final class HttpClient2 {

    static final String GET = "GET";
    static final String POST = "POST";
    static final String PUT = "PUT";
    static final String DELETE = "DELETE";

    private static final HttpClient2 INSTANCE = new HttpClient2();

    /** Cached response bodies by cache key, each with the time it was stored. */
    private static final Map<String, long[]> CACHE_TIMES = new ConcurrentHashMap<>();
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private final Map<String, String> headers = new LinkedHashMap<>();

    private HttpClient2() {
    }

    @NonNull
    public static HttpClient2 getInstance() {
        return INSTANCE;
    }

    /** Common headers of every request. */
    @NonNull
    public Map<String, String> getHeaders() {
        return headers;
    }

    public static HttpRequest get(String path) {
        return new HttpRequest(GET, path);
    }

    public static PostRequest post(String path) {
        return new PostRequest(path);
    }

    public static HttpRequest2 put(String path) {
        return new HttpRequest2(PUT, path);
    }

    public static HttpRequest2 delete(String path) {
        return new HttpRequest2(DELETE, path);
    }

    /** The OkHttp client requests are sent with. */
    @NonNull
    public static OkHttpClient client() {
        return UserTracker.getInstance().getClient();
    }

    public static void removeCache(String key) {
        if (key != null) {
            CACHE.remove(key);
            CACHE_TIMES.remove(key);
        }
    }

    public static void clearCache() {
        CACHE.clear();
        CACHE_TIMES.clear();
    }

    /** The cached body for key, or null when there is none or it is older than cacheTime seconds. */
    static String readCache(String key, long cacheTime) {
        String body = CACHE.get(key);
        long[] time = CACHE_TIMES.get(key);
        if (body == null || time == null) {
            return null;
        }
        if (cacheTime >= 0 && System.currentTimeMillis() - time[0] > cacheTime * 1000) {
            removeCache(key);
            return null;
        }
        return body;
    }

    static void writeCache(String key, String body) {
        CACHE.put(key, body);
        CACHE_TIMES.put(key, new long[]{System.currentTimeMillis()});
    }
}
