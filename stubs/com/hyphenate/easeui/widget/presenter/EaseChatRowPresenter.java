// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/** Creates a message's row and handles clicks on it. */
public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;
    private Context context;
    private BaseAdapter adapter;
    private EMMessage message;
    private int position;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage msg, int position) {
        this.message = msg;
        this.position = position;
        if (chatRow != null) chatRow.setUpView(msg, position);
        if (msg.direct() == EMMessage.Direct.RECEIVE) handleReceiveMessage(msg);
        else handleSendMessage(msg);
    }

    public abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    public void onBubbleClick(EMMessage message) {}

    public boolean onBubbleLongClick(EMMessage message) { return false; }

    public void onResendClick(EMMessage message) {}

    /**
     * Empty in this stub, while EaseUI's presenter follows a sent message's status and refreshes
     * its row. Here a row changes only through setup or the row's updateView.
     */
    public void handleSendMessage(EMMessage message) {}

    public void handleReceiveMessage(EMMessage message) {}

    public void onDetachedFromWindow() {}

    public EaseChatRow getChatRow() { return chatRow; }

    public Context getContext() { return context; }

    public BaseAdapter getAdapter() { return adapter; }

    public EMMessage getMessage() { return message; }

    public int getPosition() { return position; }
}
