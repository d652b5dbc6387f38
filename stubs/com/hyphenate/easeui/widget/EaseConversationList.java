// Stand-in for EaseUI 3.x (com.hyphenate.easeui.widget.EaseConversationList), the Hyphenate UI kit's conversation list view, which is not served.
// Plain version: one row a conversation, its id and the text of its last message.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {

    private final List<EMConversation> conversations = new ArrayList<>();
    private final ArrayAdapter<EMConversation> adapter;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<EMConversation>(context, android.R.layout.simple_list_item_2, android.R.id.text1, conversations) {
            // Each row shows only the conversation id and the last message's text, and the text is
            // empty when that message has no text body. EaseUI's adapter also shows time and
            // unread count, and a digest for other bodies.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                EMConversation conversation = getItem(position);
                EMMessage last = conversation.getLastMessage();
                ((TextView) row.findViewById(android.R.id.text1)).setText(conversation.conversationId());
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        last != null && last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
                return row;
            }
        };
        setAdapter(adapter);
    }

    /** Shows these conversations, in this order. */
    public void refresh(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
