/*
 * Shows the notice that opens a private chat. It reads a tag and a text from the custom message
 * params, sets the text colour according to the tag, and then shows the text.
 */
package com.telvoro.app.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.hjq.shape.view.ShapeTextView;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.telvoro.app.R;

import java.util.Map;

import unnamed.StringDecoder;

/**
 * 开始私聊的提示
 */
public class ChatRowFirstChatNotice extends EaseChatRow {

    /**
     * Bound in onFindViewById; onSetUpView colours it and sets its text.
     */
    public ShapeTextView firstChatNoticeView;

    public ChatRowFirstChatNotice(Context context, EMMessage message, int position, BaseAdapter baseAdapter) {
        super(context, message, position, baseAdapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.em_row_first_chat_notice, this);
    }

    @Override
    public void onFindViewById() {
        firstChatNoticeView = findViewById(R.id.tv_first_chat_notice);
    }

    @Override
    public void onSetUpView() {
        Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
        String tag = params.get(StringDecoder.decode("", ""));
        String content = params.get(StringDecoder.decode("", ""));

        // The first tag value parses a colour from a decoded string, and the second uses the white
        // resource. Any other tag, null included, leaves the colour as it already was on the view.
        if (StringDecoder.decode("", "").equals(tag)) {

            firstChatNoticeView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else if (StringDecoder.decode("", "").equals(tag)) {
            firstChatNoticeView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // If the content key is missing, null is passed, and TextView shows it as empty text.
        firstChatNoticeView.setText(content);

    }

    @Override
    public void onViewUpdate(EMMessage msg) {
    }
}
