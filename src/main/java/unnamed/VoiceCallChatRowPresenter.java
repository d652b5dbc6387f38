/*
 * Chat row presenter that builds the voice-call row view for each message, passing along its
 * context, message, position and adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.telvoro.app.im.widget.ChatRowVoiceCall;

public class VoiceCallChatRowPresenter extends EaseChatRowPresenter {

    @Override
    public EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowVoiceCall(context, message, position, adapter);
    }
}
