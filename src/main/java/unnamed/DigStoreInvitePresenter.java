/*
 * Chat row presenter that turns every message it is given into a ChatRowDigStoreInvite row,
 * passing the context, message, position and adapter straight through.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.telvoro.app.im.widget.ChatRowDigStoreInvite;

public class DigStoreInvitePresenter extends EaseChatRowPresenter {

    @Override
    public EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowDigStoreInvite(cxt, message, position, adapter);
    }
}
