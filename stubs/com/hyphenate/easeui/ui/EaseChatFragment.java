// Stand-in for EaseUI 3.x (com.hyphenate.easeui.ui.EaseChatFragment), the Hyphenate UI kit's chat screen, which is not served.
// Plain version: lists the conversation's messages and sends typed text through EMClient.chatManager().
// Messages that the custom row provider draws show in the app's rows, through their presenters; others as a plain line.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    protected String toChatUsername;
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected EMConversation conversation;
    protected ListView messageList;
    protected EditText inputView;
    private MessageAdapter adapter;
    protected EaseCustomChatRowProvider customChatRowProvider;
    protected final List<EMMessage> shownMessages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
            chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new ListView(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputView = new EditText(inflater.getContext());
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(inflater.getContext());
        sendButton.setText(android.R.string.ok);
        sendButton.setOnClickListener(v -> {
            String text = inputView.getText().toString();
            if (!text.trim().isEmpty()) {
                sendTextMessage(text);
                inputView.setText("");
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar);
        customChatRowProvider = onSetCustomChatRowProvider();
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener((parent, view, position, id) -> {
            if (view.getTag() instanceof EaseChatRowPresenter) {
                ((EaseChatRowPresenter) view.getTag()).onBubbleClick(shownMessages.get(position));
            }
            onMessageItemClick(shownMessages.get(position));
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This stub opens the conversation with only the messages already in memory. EaseUI's
        // fragment also loads a page of older messages from the database, and for a chat room it
        // joins the room first.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                conversationType(), true);
        conversation.markAllMessagesAsRead();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EaseUI's onResume also clears this group's @-mention entry in EaseAtMessageHelper. This
        // stub only adds the listener, so a recorded mention stays after the chat is opened.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    protected EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Reloads the list from the conversation. */
    public void refresh() {
        if (conversation == null || adapter == null) return;
        shownMessages.clear();
        shownMessages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        messageList.setSelection(shownMessages.size() - 1);
    }

    /** The provider of the app's own rows; none by default. */
    protected EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    /** One row a message: the provider's presenter makes and fills it, else a plain line. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() { return shownMessages.size(); }

        @Override
        public EMMessage getItem(int position) { return shownMessages.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public int getViewTypeCount() {
            return 1 + (customChatRowProvider == null ? 0 : customChatRowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            return customChatRowProvider == null ? 0 : customChatRowProvider.getCustomChatRowType(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage m = getItem(position);
            if (getItemViewType(position) > 0) {
                EaseChatRowPresenter presenter;
                if (convertView == null) {
                    presenter = customChatRowProvider.getCustomChatRow(m, position, this);
                    convertView = presenter.createChatRow(parent.getContext(), m, position, this);
                    convertView.setTag(presenter);
                }
                presenter = (EaseChatRowPresenter) convertView.getTag();
                presenter.setup(m, position);
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(m.getBody() instanceof EMTextMessageBody
                    ? m.getFrom() + ": " + ((EMTextMessageBody) m.getBody()).getMessage()
                    : m.getFrom() + ": [" + m.getType() + "]");
            return convertView;
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            // This stub only reloads the list. Unlike EaseUI, it marks no message of this chat as
            // read, and it does nothing for messages of other chats, where EaseUI's fragment
            // alerts the user.
            if (toChatUsername != null && toChatUsername.equals(m.conversationId()) && isAdded()) {
                requireActivity().runOnUiThread(this::refresh);
                return;
            }
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isAdded()) requireActivity().runOnUiThread(this::refresh);
    }

    /** Called when a message in the list is tapped. */
    protected void onMessageItemClick(EMMessage message) {
    }

    public void onBackPressed() {
        // This stub closes at once. EaseUI's version first lets the input menu take the back
        // press, and on leaving it clears the group's mentions or leaves the chat room.
        if (getActivity() != null) getActivity().finish();
    }
}
