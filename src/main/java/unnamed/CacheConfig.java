package unnamed;

import androidx.annotation.NonNull;

public interface CacheConfig extends BodyHolder, HttpClientProvider2, BodyTyped, CacheSettings {
    @Override
    @NonNull
    BodyType getBodyType();

    @Override
    @NonNull
    CachePolicy getCacheMode();

    @Override
    long getCacheTime();
}
