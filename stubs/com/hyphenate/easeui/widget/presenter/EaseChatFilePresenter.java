// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/** Presenter of file messages: rows refresh as the transfer progresses. */
public abstract class EaseChatFilePresenter extends EaseChatRowPresenter {
    @Override
    public abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    @Override
    public void handleReceiveMessage(EMMessage message) {
        super.handleReceiveMessage(message);
    }
}
