// Stand-in for RxEasyHttp's subscriber base (not served), under the name this tree gives it.
package unnamed;

import android.content.Context;

import io.reactivex.observers.DisposableObserver;

public abstract class BasePresenter<T> extends DisposableObserver<T> {

    public final Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        onEvent(e instanceof ApiException3 ? (ApiException3) e : new ApiException3(e));
    }

    public void onEvent(ApiException3 e) {
    }
}
