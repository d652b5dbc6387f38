/*
 * Combines the body, HTTP client, body type and cache settings contracts and supplies defaults.
 * Body type, cache mode and cache time come from CacheDefaults applied to this instance, and the
 * OkHttpClient comes from HttpClientProvider.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public interface CacheConfig extends BodyHolder, HttpClientProvider2, BodyTyped, CacheSettings {
    @Override
    @NonNull
    default BodyType getBodyType() {
        return CacheDefaults.getBodyType(this);
    }

    @Override
    @NonNull
    default CachePolicy getCacheMode() {
        return CacheDefaults.getCacheMode(this);
    }

    @Override
    default long getCacheTime() {
        return CacheDefaults.getCacheTime(this);
    }

    @Override
    @NonNull
    default OkHttpClient getOkHttpClient() {
        return HttpClientProvider.getHttpClient(this);
    }
}
