/*
 * Handles the server's answer on whether the current user may privately chat with userId. If the
 * answer allows it, the chat opens; otherwise checkPrivateChatQuota gets the first chance. If the
 * quota check declines, a purchase dialog built from the answer's buy info and rules is shown with
 * BuyCountConfirmListener. The stored activity and user details are reused by each later step.
 */
package unnamed;

import com.telvoro.app.http.api.PrivateChat;
import com.telvoro.app.popup.BuyCountDialog;
import com.telvoro.base.BaseActivity;
import com.telvoro.common.http.model.HttpData;

import okhttp3.Call;

public class PrivateChatCallback implements HttpCallback {
    public final BaseActivity activity;
    public final String userId;
    public final String nickname;
    public final String avatar;

    public PrivateChatCallback(BaseActivity activity, String userId, String nickname, String avatar) {
        this.activity = activity;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    public void onSuccess(Object o) {

        // The result must be an HttpData<PrivateChat>, or the cast fails with ClassCastException;
        // a null data payload does nothing.
        PrivateChat chat = ((HttpData<PrivateChat>) o).getData();
        if (chat != null) {
            if (chat.getAllow() == 1) {
                ChatHelper.startChat(activity, userId, nickname, avatar, true);
            } else {
                // A true return means the quota helper already opened the chat or showed its own
                // dialog, so no purchase dialog is added.
                if (ChatHelper.checkPrivateChatQuota(activity, userId, nickname, avatar))return;
                // The cancel button shows a decoded prefix plus the price and prop name, and
                // cancelling is what leads to the pay-password dialog.
                new BuyCountDialog.Builder(activity)
                        .setCancelText(StringDecoder.decode("", "") + chat.getBuy_info().getPrice() + chat.getBuy_info().getProp_name())
                        .setRules(chat.getRule_list())
                        .setListener(new BuyCountConfirmListener(this, chat))
                        .show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    /**
     * Cached results go through the same path as a fresh success.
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
