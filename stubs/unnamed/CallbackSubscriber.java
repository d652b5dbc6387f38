// Stand-in for RxEasyHttp's callback subscriber (not served), under the name this tree gives it: the
// response body is read with Gson into the observer's type and handed to it.
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

public class CallbackSubscriber<T> extends DisposableObserver<ResponseBody> {

    private final BaseObserver<T> observer;

    public CallbackSubscriber(Context context, String cacheKey, String requestTag, BaseObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    protected void onStart() {
        observer.onStart();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(ResponseBody body) {
        Type type = observer.getType();
        try {
            T result = type == ResponseBody.class ? (T) body
                    : type == String.class ? (T) body.string()
                    : new Gson().fromJson(body.charStream(), type);
            observer.onSuccess(result);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        observer.onEvent(new Event2(e));
        observer.onDestroy();
    }

    @Override
    public void onComplete() {
        observer.onDestroy();
    }
}
