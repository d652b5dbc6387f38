// Stand-in for RxEasyHttp's error-handling transformer (not served), under the name this tree gives it:
// every error of the request reaches the subscriber as an ApiException3.
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ResponseTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext((Throwable e) ->
                Observable.error(e instanceof ApiException3 ? e : new ApiException3(e)));
    }
}
