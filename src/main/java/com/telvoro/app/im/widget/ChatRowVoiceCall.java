/*
 * Shows a call record as a chat row: EaseChatRow's hooks inflate em_row_voice_call, find
 * tv_chatcontent, then set it to the message's text. The message needs a text body, or the cast in
 * onSetUpView throws. Later view updates change nothing.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;

/** Row of a voice call's record: the message's text (what became of the call) in the bubble. */
public class ChatRowVoiceCall extends EaseChatRow {

    private TextView contentView;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Inflating with this view as the root attaches the layout's children to the row itself.
        inflater.inflate(R.layout.em_row_voice_call, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
