/*
 * Supplies a non-null OkHttpClient to whoever needs HTTP access.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public interface HttpClientProvider2 {

    @NonNull
    OkHttpClient getOkHttpClient();
}
