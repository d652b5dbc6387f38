package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.telvoro.common.app.AppActivity;
import com.telvoro.common.app.AppFragment;

import okhttp3.Call;

/**
 * {@link HttpCallback} of a screen: shows the screen's loading dialog while the request runs,
 * hands the result to {@link #onSucceed} and shows the failure's message by default.
 */
public class HttpCallback2<T> implements HttpCallback<T> {

    private final LifecycleOwner owner;

    public HttpCallback2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(Call call) {
        if (owner instanceof AppActivity) {
            ((AppActivity) owner).showDialog();
        } else if (owner instanceof AppFragment) {
            ((AppFragment<?>) owner).showDialog();
        }
    }

    @Override
    public final void onSuccess(T data) {
        onSucceed(data);
    }

    public void onSucceed(T result) {
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        onFail(e);
    }

    public void onFail(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(@NonNull Call call) {
        if (owner instanceof AppActivity) {
            ((AppActivity) owner).hideDialog();
        } else if (owner instanceof AppFragment) {
            ((AppFragment<?>) owner).hideDialog();
        }
    }
}
