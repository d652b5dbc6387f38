package com.telvoro.app.im.ui;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CmdMessageListener;

/** The chat screen's fragment: EaseUI's chat list, with taps on custom messages handed to the listeners. */
public class ChatFragment extends EaseChatFragment {

    private final List<CmdMessageListener> cmdMessageListeners = new ArrayList<>();

    public void addCmdMessageListener(CmdMessageListener listener) {
        cmdMessageListeners.add(listener);
    }

    @Override
    protected void onMessageItemClick(EMMessage message) {
        if (message.getType() != EMMessage.Type.CUSTOM) {
            return;
        }
        for (CmdMessageListener listener : cmdMessageListeners) {
            listener.onCmdMessage(message);
        }
    }
}
