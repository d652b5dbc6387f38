// Stand-in for RxEasyHttp's cache interceptor base (not served), under the name this tree gives it.
package unnamed;

import android.content.Context;

import okhttp3.Interceptor;

public abstract class BaseCacheInterceptor implements Interceptor {

    public final Context context;
    /** The Cache-Control directive, "max-stale=" and the seconds given. */
    public final String maxStale;

    /** Any cached answer will do, however old (as OkHttp's CacheControl.FORCE_CACHE). */
    public BaseCacheInterceptor(Context context) {
        this(context, String.valueOf(Integer.MAX_VALUE));
    }

    public BaseCacheInterceptor(Context context, String maxStale) {
        this.context = context;
        this.maxStale = "max-stale=" + maxStale;
    }

    public BaseCacheInterceptor(Context context, String maxStale, String maxSizeMb) {
        this(context, maxStale);
    }
}
