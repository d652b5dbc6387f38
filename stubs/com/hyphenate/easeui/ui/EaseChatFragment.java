// Stand-in for EaseUI 3.x (com.hyphenate.easeui.ui.EaseChatFragment), the Hyphenate UI kit's chat screen, which is not served.
// Plain version: lists the conversation's messages and sends typed text through EMClient.chatManager().
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    protected String toChatUsername;
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected EMConversation conversation;
    protected ListView messageList;
    protected EditText inputView;
    private ArrayAdapter<String> adapter;
    private final List<String> lines = new ArrayList<>();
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
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener((parent, view, position, id) -> onMessageItemClick(shownMessages.get(position)));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                conversationType(), true);
        conversation.markAllMessagesAsRead();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        lines.clear();
        shownMessages.clear();
        shownMessages.addAll(conversation.getAllMessages());
        for (EMMessage m : shownMessages) {
            if (m.getBody() instanceof EMTextMessageBody) {
                lines.add(m.getFrom() + ": " + ((EMTextMessageBody) m.getBody()).getMessage());
            } else {
                lines.add(m.getFrom() + ": [" + m.getType() + "]");
            }
        }
        adapter.notifyDataSetChanged();
        messageList.setSelection(lines.size() - 1);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) {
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
        if (getActivity() != null) getActivity().finish();
    }
}
