/*
 * Builds and sends one HTTP call whose result goes to a callback. The fluent setters fill in the
 * path, parameters, headers, JSON body and cache settings, and execute ties them together. execute
 * works out the data type from the callback's class, may answer from the process-wide cache kept
 * by HttpClient2, then builds the OkHttp Request and enqueues it. deliver parses the response text
 * as an ApiResult envelope around that type. Every outcome, success or error, is posted to the
 * main thread and dropped if the returned Disposable was disposed first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request made with {@link HttpClient2}: path below the server's host, parameters (query for
 * GET, form or JSON body otherwise), headers and cache settings. {@link #execute} sends it with
 * the configured OkHttp client; the response {@code {recode, msg, data}} is parsed with Gson and
 * its data handed to the callback on the main thread.
 */
public class HttpRequest {

    /**
     * All callbacks run on the main thread through this handler, whichever OkHttp thread produced
     * the result.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    protected final String method;
    protected String path;
    /**
     * Insertion-ordered, so query and form fields go out in the order param was called. A repeated
     * key replaces the value but keeps its first position.
     */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected String json;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    /**
     * readCache expires entries only when this value is zero or more, so the default -1 keeps them
     * until they are removed.
     */
    protected long cacheTime = -1;

    /**
     * method is compared with HttpClient2.GET by equals. Every other value, including PUT and
     * DELETE, takes the body branch of buildRequest.
     */
    public HttpRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /**
     * Null keys or values are skipped silently. Other values are stored through String.valueOf, so
     * 3 becomes "3".
     */
    public HttpRequest param(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public HttpRequest header(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /** Replaces the path the request goes to. */
    public HttpRequest path(String path) {
        this.path = path;
        return this;
    }

    /** Sends this JSON text as the body instead of the parameters. */
    public HttpRequest json(String json) {
        this.json = json;
        return this;
    }

    public HttpRequest cacheMode(CacheMode cacheMode) {
        // Null falls back to NO_CACHE, which neither reads nor writes the cache.
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return this;
    }

    public HttpRequest cacheKey(String cacheKey) {
        // Without a key, execute uses the full URL with the parameters as its query. A JSON body
        // is not part of that default key.
        this.cacheKey = cacheKey;
        return this;
    }

    /** Seconds a cached result stays valid; -1 for ever. */
    public HttpRequest cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** Sends the request; the returned Disposable cancels it and drops the callback. */
    public <T> Disposable execute(ResponseCallback<T> callback) {
        // Both types come from the callback's generic superclass. For a
        // ResponseCallback<CacheResult<User>>, dataType is CacheResult<User> and cacheData is
        // User. For a ResponseCallback<User>, cacheData is null.
        final Type dataType = dataType(callback);
        final Type cacheData = cacheResultData(dataType);
        final CallDisposable disposable = new CallDisposable();
        final String key;
        // An unparsable URL from url() throws here. The error is posted to the callback and the
        // Disposable is still returned.
        try {
            key = cacheKey != null ? cacheKey : withParams(url()).toString();
        } catch (RuntimeException e) {
            fail(callback, disposable, new ApiException3(e));
            return disposable;
        }

        String cached = null;
        // Only these two modes read the cache: FIRSTCACHE stops at a hit, while
        // CACHEANDREMOTEDISTINCT delivers the hit and still asks the network. With cacheTime 60,
        // an entry stored 61 seconds ago is removed and treated as a miss, because 61000 ms
        // exceeds 60000.
        if (cacheMode == CacheMode.FIRSTCACHE || cacheMode == CacheMode.CACHEANDREMOTEDISTINCT) {
            cached = HttpClient2.readCache(key, cacheTime);
            if (cached != null) {
                deliver(callback, disposable, cached, dataType, cacheData, true);
                if (cacheMode == CacheMode.FIRSTCACHE) {
                    return disposable;
                }
            }
        }
        final String cachedBody = cached;

        Call call;
        try {
            call = HttpClient2.client().newCall(buildRequest());
        } catch (RuntimeException e) {
            fail(callback, disposable, new ApiException3(e));
            return disposable;
        }
        // Stored before enqueue so that a later dispose can cancel the call. A dispose that
        // happens before this point only suppresses the callbacks.
        disposable.call = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, disposable, new ApiException3(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body on every path, including the early failure
                // returns.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callback, disposable, new ApiException3(response.code(), response.message()));
                        return;
                    }
                    // A missing body becomes an empty string. deliver reports that as an error
                    // unless the callback takes a raw String.
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    fail(callback, disposable, new ApiException3(e));
                    return;
                }
                // When the network answer matches the body already delivered from the cache, the
                // callback is not called a second time. The stored entry and its timestamp are
                // left as they are.
                if (cacheMode == CacheMode.CACHEANDREMOTEDISTINCT && body.equals(cachedBody)) {
                    return;
                }
                // Only results that deliver accepts are cached, and only when the mode is not
                // NO_CACHE. Error envelopes and parse failures are never stored.
                if (deliver(callback, disposable, body, dataType, cacheData, false)
                        && cacheMode != CacheMode.NO_CACHE) {
                    HttpClient2.writeCache(key, body);
                }
            }
        });
        return disposable;
    }

    /**
     * HttpUrl.parse accepts only absolute http or https URLs. Any other path is appended to the
     * server host as plain text, so the two must join into a valid URL, for example a host ending
     * in a slash and a path without one. Otherwise HttpUrl.get throws IllegalArgumentException.
     */
    HttpUrl url() {
        String base = UserTracker.getInstance().getServer().getHost();
        String target = path == null ? "" : path;
        HttpUrl url = HttpUrl.parse(target);
        if (url == null) {
            url = HttpUrl.get(base + target);
        }
        return url;
    }

    /** The URL with the parameters added as its query (a GET's URL, and the default cache key). */
    private HttpUrl withParams(HttpUrl url) {
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return urlBuilder.build();
    }

    Request buildRequest() {
        // Headers go in three layers: the UserTracker headers, then the shared HttpClient2
        // headers, then this request's own. header() replaces any earlier value of the same name,
        // so a per-request header wins over both.
        Request.Builder builder = new Request.Builder();
        addHeaders(builder, UserTracker.getInstance().getHeaders());
        addHeaders(builder, HttpClient2.getInstance().getHeaders());
        addHeaders(builder, headers);
        HttpUrl url = url();
        if (HttpClient2.GET.equals(method)) {
            return builder.url(withParams(url)).get().build();
        }
        RequestBody body;
        // With a JSON body the parameters cannot go in the body, so they move to the query string.
        // Without JSON they become a form body, which is empty when there are none.
        if (json != null) {
            body = RequestBody.create(json, JSON_TYPE);
            if (!params.isEmpty()) {
                url = withParams(url);
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return builder.url(url).method(method, body).build();
    }

    /** HTTP has no header without a name: a header whose name is empty (a hidden one) is not sent. */
    static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && !e.getKey().isEmpty() && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
    }

    /** Parses the body and calls the callback; true when the result was a success. */
    @SuppressWarnings("unchecked")
    private <T> boolean deliver(ResponseCallback<T> callback, CallDisposable disposable, String body,
                                Type dataType, Type cacheData, boolean fromCache) {
        // A CacheResult callback is parsed against its inner type and wrapped afterwards.
        Type parsedType = cacheData != null ? cacheData : dataType;
        if (parsedType == String.class && cacheData == null) {
            // a String callback is given the whole answer as it came (the library's way): its caller reads the envelope
            MAIN.post(() -> {
                if (!disposable.isDisposed()) {
                    callback.onSuccess((T) body);
                }
            });
            return true;
        }
        ApiResult<Object> result;
        try {
            // The envelope type is ApiResult<parsedType>, for example ApiResult<User>. Gson
            // returns null for an empty body, and the next check turns that into an error.
            result = (ApiResult<Object>) GsonProvider.getGson().fromJson(body,
                    TypeToken.getParameterized(ApiResult.class, parsedType).getType());
        } catch (JsonParseException | IllegalStateException e) {
            fail(callback, disposable, new ApiException3(e));
            return false;
        }
        if (result == null) {
            fail(callback, disposable, new ApiException3(new JsonParseException(body)));
            return false;
        }
        // A parsed envelope that is not ok becomes an error carrying its recode and msg, so the
        // caller gets onError instead of data.
        if (!result.isOk()) {
            fail(callback, disposable, new ApiException3(result.recode, result.getMsg()));
            return false;
        }
        Object data = result.getData();
        // Absent data is replaced for Object and String callbacks so they never receive null. Any
        // other type is passed null.
        if (data == null) {
            if (parsedType == Object.class) {
                data = new Object();
            } else if (parsedType == String.class) {
                data = "";
            }
        }
        // fromCache tells a CacheResult callback whether the value came from the cache or the
        // network. In CACHEANDREMOTEDISTINCT mode the callback may receive true first and then
        // false.
        final Object value = cacheData != null ? new CacheResult<>(fromCache, data) : data;
        MAIN.post(() -> {
            // The check runs on the main thread when the task runs, so disposing after the post
            // but before it runs still drops the result.
            if (!disposable.isDisposed()) {
                callback.onSuccess((T) value);
            }
        });
        return true;
    }

    private static void fail(ResponseCallback<?> callback, CallDisposable disposable, ApiException3 e) {
        // Errors take the same main-thread, dispose-aware path as successes.
        MAIN.post(() -> {
            if (!disposable.isDisposed()) {
                callback.onError(e);
            }
        });
    }

    /** The type argument the callback's class gives to ResponseCallback. */
    static Type dataType(Object callback) {
        // Walks up the class chain, so a callback that extends a subclass of ResponseCallback<X>
        // still yields X. A chain that never fixes the argument falls back to Object.
        Class<?> cls = callback.getClass();
        while (cls != null && cls != Object.class) {
            Type t = cls.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == ResponseCallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    /** For CacheResult&lt;X&gt; the type X, otherwise null. */
    private static Type cacheResultData(Type type) {
        if (type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == CacheResult.class) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // A raw CacheResult has no argument, so its data is parsed as Object.
        return type == CacheResult.class ? Object.class : null;
    }

    /**
     * The dispose state is kept apart from the Call, which may not exist yet when dispose is
     * called.
     */
    private static final class CallDisposable implements Disposable {
        private final AtomicBoolean disposed = new AtomicBoolean();
        volatile Call call;

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose cancel. call is volatile because it is
            // assigned on the caller's thread and may be read on another.
            if (disposed.compareAndSet(false, true) && call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
