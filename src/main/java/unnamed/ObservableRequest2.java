/*
 * Builds a request through ApiService and runs it as an RxJava pipeline delivering results to a
 * BaseObserver. setRequestTag and setCacheKey return this for chaining and must be called before
 * execute, which reads both fields when creating the CallbackSubscriber.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ObservableRequest2 extends ApiService<ObservableRequest2> {

    public String cacheKey;
    public String requestTag;

    public ObservableRequest2(String baseUrl) {
        super(baseUrl);
    }

    public <T> Disposable execute(BaseObserver<T> ri) {
        // Unless sync is set, work subscribes on io and results arrive on computation.
        // ResponseTransformer runs before retryWhen, so errors it raises also trigger a retry,
        // which resubscribes to the whole upstream chain.
        Observable<ResponseBody> result = ((ObservableRequest2) build()).getObservable().compose(new ObservableTransformer<ResponseBody, ResponseBody>() {
            @Override
            public ObservableSource<ResponseBody> apply(@NonNull Observable<ResponseBody> upstream) {
                // Synchronous requests stay on the caller's thread
                return sync ? upstream : upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
            }

        }).compose(new ResponseTransformer<>()).retryWhen(new RetryWithDelay(retryCount, retryDelay, retryIncreaseDelay));
        // The returned Disposable lets the caller cancel the request.
        return result.subscribeWith(new CallbackSubscriber<>(
                        context, cacheKey, requestTag, ri
                )
        );
    }

    public ObservableRequest2 setRequestTag(String requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    public ObservableRequest2 setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    @Override
    public Observable<ResponseBody> getObservable() {
        // Source of the response stream, fetched from apiManager for url.
        return apiManager.get(url);
    }
}
