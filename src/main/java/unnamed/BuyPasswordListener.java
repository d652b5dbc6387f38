/*
 * Takes the password typed into the dialog that ChatHelper.showPayDialog opens and sends it with
 * the target user id as a PrivateChatBuyApi request. PrivateChatBuyCallback later reads the stored
 * fields back to open the chat once the purchase succeeds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvoro.app.http.api.PrivateChatBuyApi;
import com.telvoro.base.BaseActivity;
import com.telvoro.base.BaseDialog;
import com.telvoro.common.ui.dialog.PayPasswordDialog;

public class BuyPasswordListener implements PayPasswordDialog.Listener {
    public final BaseActivity activity;
    public final String userId;
    public final String nickname;
    public final String avatar;

    public BuyPasswordListener(BaseActivity activity, String userId, String nickname, String avatar) {
        this.activity = activity;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    public void onConfirm(@Nullable BaseDialog dialog, @NonNull String password) {
        Http.post(activity).api(new PrivateChatBuyApi(userId, password)).request(new PrivateChatBuyCallback(this));
    }

    /**
     * Cancelling sends no request, so no chat opens.
     */
    @Override
    public void onCancel(@Nullable BaseDialog dialog) {}
}
