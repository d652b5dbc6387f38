/*
 * Unwraps a cached result in an RxJava map step, passing on only its data field and dropping the
 * cache wrapper.
 */
package unnamed;

import com.zhouyou.http.cache.model.CacheResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class CacheDataFunction<T> implements Function<CacheResult<T>, T> {
    @Override
    public T apply(@NonNull CacheResult<T> tCacheResult) throws Exception {
        return tCacheResult.data;
    }
}
