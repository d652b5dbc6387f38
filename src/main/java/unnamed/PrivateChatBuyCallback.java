package unnamed;

import okhttp3.Call;

public class PrivateChatBuyCallback implements HttpCallback {
    public final BuyPasswordListener listener;

    public PrivateChatBuyCallback(BuyPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {

        ChatHelper.startChat(listener.activity, listener.userId, listener.nickname, listener.avatar, true);

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onCacheResult(Object result, boolean cached) {

        HttpCallbackHelper.handleCacheResult(this, result, cached);

    }

    @Override
    public void onStart(Call call) {

        HttpCallbackHelper.notifyStart(this, call);

    }

    @Override
    public void onFinish(Call call) {

        HttpCallbackHelper.notifyFinish(this, call);

    }

}
