/*
 * Supplies an OkHttpClient by returning the one held by the UserTracker singleton.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    @NonNull
    public static OkHttpClient getHttpClient(HttpClientProvider2 cacheHolder) {
        return UserTracker.getInstance().getClient();
    }

}
