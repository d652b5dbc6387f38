// Stand-in for RxEasyHttp's request base (not served), under the name this tree gives it. Requests
// go through the tree's HTTP configuration (UserTracker: its OkHttp client and retry count).
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ApiService<R extends ApiService<R>> {

    public final Context context = Utils.getApp();
    /** True: the request runs on the caller's thread. */
    public boolean sync;
    public int retryCount;
    public long retryDelay;
    public long retryIncreaseDelay;
    public String url;
    public Api apiManager;

    public ApiService(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R build() {
        UserTracker config = UserTracker.getInstance();
        retryCount = config.getRetryCount();
        apiManager = new Api(config.getClient());
        return (R) this;
    }

    public abstract Observable<ResponseBody> getObservable();

    public static final class Api {
        private final OkHttpClient client;

        Api(OkHttpClient client) {
            this.client = client;
        }

        public Observable<ResponseBody> get(String url) {
            return Observable.fromCallable(() -> {
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                return response.body();
            });
        }
    }
}
