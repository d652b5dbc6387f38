package unnamed;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    @NonNull
    public static OkHttpClient getHttpClient(CacheHolder cacheHolder) {
        return HttpClientManager.getInstance().getClient();
    }

}
