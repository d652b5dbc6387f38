/*
 * Extends EaseUI's chat fragment with the app's own chat rows and its handling of custom-message
 * taps. The row provider sorts each message into a type and makes the matching presenter. Call
 * records in text messages, images, and custom messages sorted by their event string each get a
 * type; every other message is type 0. Taps on custom messages go to every CmdMessageListener
 * registered through addCmdMessageListener, in the order they were added. Taps on other message
 * types are ignored.
 */
package com.telvoro.app.im.ui;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatGifPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlliancePresenter;
import unnamed.CmdMessageListener;
import unnamed.DynamicPresenter;
import unnamed.EventNoticePresenter;
import unnamed.FirstChatNoticePresenter;
import unnamed.GiftPresenter;
import unnamed.InviteJoinGroupPresenter;
import unnamed.DigStoreInvitePresenter;
import unnamed.StringDecoder;
import unnamed.VoiceCallChatRowPresenter;

/**
 * The chat screen's fragment: EaseUI's chat list, with the app's rows handed to it by their presenters
 * (calls, pictures, and each custom message by its event), and taps on custom messages handed to the listeners.
 */
public class ChatFragment extends EaseChatFragment {

    /**
     * Kept for the fragment's lifetime; a listener added twice is called twice for each tap.
     */
    private final List<CmdMessageListener> cmdMessageListeners = new ArrayList<>();

    public void addCmdMessageListener(CmdMessageListener listener) {
        cmdMessageListeners.add(listener);
    }

    @Override
    protected EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                return 9;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                // A text message whose voice-call or video-call attribute is true is a call
                // record, type 1, shown by VoiceCallChatRowPresenter; an attribute that is absent
                // reads as false.
                if (message.getType() == EMMessage.Type.TXT
                        && (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_VOICE_CALL, false)
                        || message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_VIDEO_CALL, false))) {
                    return 1;
                }
                // Images are type 2 and are shown by EaseChatGifPresenter.
                if (message.getType() == EMMessage.Type.IMAGE) {
                    return 2;
                }
                // Any other message that is not custom is type 0, for which getCustomChatRow
                // returns null.
                if (message.getType() != EMMessage.Type.CUSTOM) {
                    return 0;
                }
                // The cast holds because only CUSTOM messages get this far.
                String event = ((EMCustomMessageBody) message.getBody()).event();
                // Events are checked in order and the first match wins; an event that matches none
                // falls through to type 0.
                if (StringDecoder.decode("", "").equals(event)) {
                    return 3;
                } else if (StringDecoder.decode("", "").equals(event)) {
                    return 4;
                } else if (StringDecoder.decode("", "").equals(event)) {
                    return 5;
                } else if (StringDecoder.decode("", "").equals(event)) {
                    return 6;
                } else if (StringDecoder.decode("", "").equals(event)) {
                    return 7;
                } else if (StringDecoder.decode("", "").equals(event)) {
                    return 8;
                } else if (StringDecoder.decode("", "").equals(event)) {
                    return 9;
                }
                return 0;
            }

            @Override
            public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                // The type is computed again here, so this switch and getCustomChatRowType must
                // keep the same numbers; for example, a message sorted as type 5 gets a
                // DynamicPresenter.
                switch (getCustomChatRowType(message)) {
                    case 1: return new VoiceCallChatRowPresenter();
                    case 2: return new EaseChatGifPresenter();
                    case 3: return new GiftPresenter();
                    case 4: return new AlliancePresenter();
                    case 5: return new DynamicPresenter();
                    case 6: return new EventNoticePresenter();
                    case 7: return new FirstChatNoticePresenter();
                    case 8: return new InviteJoinGroupPresenter();
                    case 9: return new DigStoreInvitePresenter();
                    // Type 0 returns null, so the message gets no custom presenter.
                    default: return null;
                }
            }
        };
    }

    @Override
    protected void onMessageItemClick(EMMessage message) {
        // Only custom messages are passed on; a tap on a text or image message stops here.
        if (message.getType() != EMMessage.Type.CUSTOM) {
            return;
        }
        for (CmdMessageListener listener : cmdMessageListeners) {
            listener.onCmdMessage(message);
        }
    }
}
