/*
 * Handles the two buttons of the purchase dialog that PrivateChatCallback shows when a private
 * chat is not yet allowed: cancel goes on to the pay-password dialog, and confirm opens the
 * wallet.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.telvoro.app.http.api.PrivateChat;
import com.telvoro.app.popup.BuyCountDialog;
import com.telvoro.base.BaseDialog;

public class BuyCountConfirmListener implements BuyCountDialog.Listener {
    /**
     * Holds the activity and the target user's id, nickname and avatar, which are passed on to the
     * pay dialog.
     */
    public final PrivateChatCallback callback;
    public final PrivateChat chat;

    public BuyCountConfirmListener(PrivateChatCallback callback, PrivateChat chat) {
        this.callback = callback;
        this.chat = chat;
    }

    @Override
    public void onCancel(@Nullable BaseDialog dialog) {
        // The chat's buy info supplies the price and prop name shown in the pay dialog.
        ChatHelper.showPayDialog(callback.activity, chat.getBuy_info(), callback.userId, callback.nickname, callback.avatar);
    }

    @Override
    public void onConfirm(@Nullable BaseDialog dialog) {
        AppRouter.INSTANCE.openWallet();
    }
}
