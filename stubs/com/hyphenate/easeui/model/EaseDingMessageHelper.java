// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "Ding" (read-receipt requested) group messages: which members have read them, and the listener
 * of each message's row. The in-memory IM sends no group read receipts, so the lists stay empty
 * unless acks are added here.
 */
public class EaseDingMessageHelper {
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    /** The attribute marking a ding message. */
    static final String ATTR_DING = "EMConversationDing";

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();
    private final Map<String, List<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() { return INSTANCE; }

    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getBooleanAttribute(ATTR_DING, false);
    }

    /** Sets the row's listener for this message and tells it the readers known so far. */
    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        if (message == null) return;
        if (listener == null) {
            listeners.remove(message.getMsgId());
            return;
        }
        listeners.put(message.getMsgId(), listener);
        List<String> users = ackUsers.get(message.getMsgId());
        if (users != null && !users.isEmpty()) listener.onUpdate(new ArrayList<>(users));
    }

    public synchronized List<String> getAckUsers(EMMessage message) {
        List<String> users = ackUsers.get(message.getMsgId());
        return users == null ? new ArrayList<>() : new ArrayList<>(users);
    }

    /** Records that a member read a ding message, and tells its row. */
    public synchronized void handleGroupReadAck(String msgId, String user) {
        List<String> users = ackUsers.computeIfAbsent(msgId, k -> new ArrayList<>());
        if (!users.contains(user)) users.add(user);
        IAckUserUpdateListener l = listeners.get(msgId);
        if (l != null) l.onUpdate(new ArrayList<>(users));
    }

    /** Forgets the read lists of a conversation's messages. */
    public synchronized void delete(EMConversation conversation) {
        if (conversation == null) return;
        for (EMMessage m : conversation.getAllMessages()) {
            ackUsers.remove(m.getMsgId());
            listeners.remove(m.getMsgId());
        }
    }

    public synchronized void delete(EMMessage message) {
        ackUsers.remove(message.getMsgId());
        listeners.remove(message.getMsgId());
    }
}
