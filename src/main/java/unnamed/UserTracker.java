package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Global configuration of the HTTP layer: the OkHttp client, the server (host), the request
 * handler, retry count, common headers and the request hook. Built with
 * {@code UserTracker.client(okHttp)....start()}.
 */
public final class UserTracker {

    private static volatile UserTracker instance;

    private OkHttpClient client;
    private CacheConfig server;
    private HttpRequestHandler handler;
    private HookListener interceptor;
    private int retryCount;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    private UserTracker(OkHttpClient client) {
        this.client = client;
    }

    public static UserTracker client(@NonNull OkHttpClient client) {
        return new UserTracker(client);
    }

    /** The configuration made current by {@link #start()}. */
    @NonNull
    public static UserTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("UserTracker.start() has not been called");
        }
        return instance;
    }

    /** Sends requests to a fixed host, keeping the other defaults of the server. */
    public UserTracker host(@NonNull String host) {
        this.server = () -> host;
        return this;
    }

    public UserTracker server(@NonNull CacheConfig server) {
        this.server = server;
        return this;
    }

    public void setClient(@NonNull OkHttpClient client) {
        this.client = client;
    }

    public void setServer(@NonNull CacheConfig server) {
        this.server = server;
    }

    public UserTracker requestHandler(@NonNull HttpRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public UserTracker retry(int count) {
        this.retryCount = Math.max(0, count);
        return this;
    }

    public UserTracker header(String key, String value) {
        put(key, value);
        return this;
    }

    public UserTracker interceptor(HookListener interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Makes this configuration the current one. */
    public void start() {
        if (client == null) {
            throw new IllegalArgumentException("no OkHttpClient");
        }
        if (server == null) {
            throw new IllegalArgumentException("no server");
        }
        if (handler == null) {
            throw new IllegalArgumentException("no request handler");
        }
        instance = this;
    }

    /** Adds or replaces a common header. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /** Removes a common header. */
    public void remove(String key) {
        headers.remove(key);
    }

    @NonNull
    public OkHttpClient getClient() {
        return client;
    }

    @NonNull
    public CacheConfig getServer() {
        return server;
    }

    @NonNull
    public HttpRequestHandler getHandler() {
        return handler;
    }

    public HookListener getInterceptor() {
        return interceptor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @NonNull
    public Map<String, String> getHeaders() {
        return headers;
    }
}
