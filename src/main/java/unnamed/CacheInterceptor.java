/*
 * Makes OkHttp answer from its cache when the device has no network. The request is rewritten to
 * force the cache, and the response's Cache-Control header is replaced using the maxStale text
 * held by the base class. When a network is available, the request passes through unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor extends BaseCacheInterceptor {


    public CacheInterceptor(Context context) {
        super(context);
    }

    /**
     * 缓存
     */
    public CacheInterceptor(Context context, String maxStale) {
        super(context, maxStale);
    }

    /**
     * 缓存
     */
    public CacheInterceptor(Context context, String maxStale, String maxSizeMb) {
        super(context, maxStale, maxSizeMb);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();


        // With no network, FORCE_CACHE makes OkHttp serve only a stored response; when nothing is
        // cached, OkHttp returns a 504 response instead of touching the network.
        if (!NetworkUtils.isNetworkAvailable(context)) {

            EasyLog.info(" no network load cache:" + request.cacheControl().toString());

            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = chain.proceed(request);

            Response responseLatest = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, " + maxStale)
                    .build();

            return responseLatest;
        }

        return chain.proceed(chain.request());
    }



}
