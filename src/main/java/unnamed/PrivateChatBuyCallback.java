/*
 * Completes the private-chat purchase started by BuyPasswordListener. A successful buy opens the
 * chat as a free chat with the listener's user details, and an error shows its message in a toast.
 */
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

    /**
     * A cached response is treated exactly like a fresh success, so it opens the chat too.
     */
    public void onCacheResult(Object result, boolean cached) {

        onSuccess(result);

    }

    @Override
    public void onStart(Call call) {

        HttpCallback.super.onStart(call);

    }

    @Override
    public void onEnd(Call call) {

        HttpCallback.super.onEnd(call);

    }

}
