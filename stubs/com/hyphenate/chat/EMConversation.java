// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The messages exchanged with one user or in one group, oldest first, kept in memory. */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk }

    public enum EMSearchDirection { UP, DOWN }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) return EMConversationType.GroupChat;
        if (chatType == EMMessage.ChatType.ChatRoom) return EMConversationType.ChatRoom;
        return EMConversationType.Chat;
    }

    public String conversationId() { return id; }

    public EMConversationType getType() { return type; }

    public boolean isGroup() { return type == EMConversationType.GroupChat || type == EMConversationType.ChatRoom; }

    /**
     * Gives every message the conversation holds, unlike the SDK, which gives only those already
     * loaded into memory.
     */
    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    public synchronized int getAllMsgCount() { return messages.size(); }

    public synchronized EMMessage getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

    public synchronized EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) return messages.get(i);
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.isUnread()) n++;
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.setUnread(false);
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) m.setUnread(false);
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        EMMessage m = find(msgId);
        if (m != null && markAsRead) m.setUnread(false);
        return m;
    }

    /** Up to pageSize messages older than startMsgId (or the newest ones when it is null or empty). */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            EMMessage start = find(startMsgId);
            if (start != null) end = messages.indexOf(start);
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized List<EMMessage> searchMsgFromDB(EMMessage.Type type, long timeStamp, int maxCount, String from, EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage m : messages) {
            if (m.getType() == type && matches(m, timeStamp, from, direction)) found.add(m);
        }
        return limit(found, maxCount, direction);
    }

    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from, EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage m : messages) {
            if (m.getBody() instanceof EMTextMessageBody && matches(m, timeStamp, from, direction)) {
                String text = ((EMTextMessageBody) m.getBody()).getMessage();
                if (keywords == null || keywords.isEmpty() || (text != null && text.contains(keywords))) found.add(m);
            }
        }
        return limit(found, maxCount, direction);
    }

    private static boolean matches(EMMessage m, long timeStamp, String from, EMSearchDirection direction) {
        if (from != null && !from.isEmpty() && !from.equals(m.getFrom())) return false;
        if (timeStamp <= 0) return true;
        return direction == EMSearchDirection.UP ? m.getMsgTime() <= timeStamp : m.getMsgTime() >= timeStamp;
    }

    private static List<EMMessage> limit(List<EMMessage> found, int maxCount, EMSearchDirection direction) {
        if (maxCount <= 0 || found.size() <= maxCount) return found;
        return direction == EMSearchDirection.UP
                ? new ArrayList<>(found.subList(found.size() - maxCount, found.size()))
                : new ArrayList<>(found.subList(0, maxCount));
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) messages.remove(m);
    }

    public synchronized void clearAllMessages() { messages.clear(); }

    public synchronized boolean clear() {
        messages.clear();
        return true;
    }

    public synchronized void insertMessage(EMMessage msg) { add(msg); }

    public synchronized void appendMessage(EMMessage msg) { add(msg); }

    public synchronized boolean updateMessage(EMMessage msg) {
        EMMessage old = find(msg.getMsgId());
        if (old == null) return false;
        messages.set(messages.indexOf(old), msg);
        return true;
    }

    public String getExtField() { return extField; }

    public void setExtField(String ext) { extField = ext; }

    synchronized void add(EMMessage msg) {
        EMMessage old = find(msg.getMsgId());
        if (old != null) messages.remove(old);
        messages.add(msg);
        Collections.sort(messages, (a, b) -> Long.compare(a.getMsgTime(), b.getMsgTime()));
    }

    synchronized EMMessage find(String msgId) {
        if (msgId == null) return null;
        for (EMMessage m : messages) if (msgId.equals(m.getMsgId())) return m;
        return null;
    }
}
