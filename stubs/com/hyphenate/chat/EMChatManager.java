// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages and conversations of the logged-in user. A sent message is stored in its conversation
 * at once (status INPROGRESS), then, on the main thread, marked SUCCESS, its status callback is
 * told, and a copy reaches the receiver (the peer, or every other member of the group): stored in
 * the receiver's conversations and handed to the receiver's message listeners now if the receiver
 * is the logged-in user, else when the receiver logs in. CMD messages are not stored.
 */
public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {}

    private static EMServer.Account me() {
        String user = EMClient.getInstance().getCurrentUser();
        return EMServer.INSTANCE.account(user == null ? "" : user);
    }

    private static EMConversation conversation(EMServer.Account account, String id, EMConversation.EMConversationType type) {
        synchronized (EMServer.INSTANCE) {
            EMConversation c = account.conversations.get(id);
            if (c == null) {
                c = new EMConversation(id, type);
                account.conversations.put(id, c);
            }
            return c;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(final EMMessage msg) {
        final String user = EMClient.getInstance().getCurrentUser();
        if (msg.getFrom() == null) msg.setFrom(user);
        msg.setStatus(EMMessage.Status.INPROGRESS);
        boolean store = msg.getType() != EMMessage.Type.CMD && user != null;
        if (store) {
            conversation(EMServer.INSTANCE.account(user), msg.conversationId(), EMConversation.typeOf(msg.getChatType())).add(msg);
        }
        EMServer.post(() -> {
            String error = null;
            int code = 0;
            if (user == null || !user.equals(EMClient.getInstance().getCurrentUser())) {
                code = EMError.USER_NOT_LOGIN;
                error = "not logged in";
            } else if (msg.getTo() == null || msg.getTo().isEmpty()) {
                code = EMError.INVALID_PARAM;
                error = "no receiver";
            } else if (msg.getChatType() != EMMessage.ChatType.Chat) {
                EMServer.Group g = EMServer.INSTANCE.group(msg.getTo());
                synchronized (EMServer.INSTANCE) {
                    boolean manager = user.equals(g.owner) || g.admins.contains(user);
                    if (!g.members.contains(user) && !user.equals(g.owner)) {
                        // the app's back end adds members; the first message from a user joins them
                        g.members.add(user);
                    }
                    if (!manager && (g.allMuted || g.mutes.containsKey(user))) {
                        code = EMError.GROUP_PERMISSION_DENIED;
                        error = "muted in this group";
                    }
                }
            }
            EMCallBack cb = msg.statusCallback;
            if (error != null) {
                msg.setStatus(EMMessage.Status.FAIL);
                if (cb != null) cb.onError(code, error);
                return;
            }
            msg.setStatus(EMMessage.Status.SUCCESS);
            if (cb != null) {
                cb.onProgress(100, "");
                cb.onSuccess();
            }
            for (String receiver : receivers(msg, user)) deliverTo(receiver, msg.copyForReceiver());
        });
    }

    private static List<String> receivers(EMMessage msg, String sender) {
        List<String> out = new ArrayList<>();
        if (msg.getChatType() == EMMessage.ChatType.Chat) {
            if (!msg.getTo().equals(sender)) out.add(msg.getTo());
        } else {
            synchronized (EMServer.INSTANCE) {
                EMServer.Group g = EMServer.INSTANCE.group(msg.getTo());
                for (String m : g.members) if (!m.equals(sender)) out.add(m);
                if (!g.owner.isEmpty() && !g.owner.equals(sender) && !out.contains(g.owner)) out.add(g.owner);
            }
        }
        return out;
    }

    private void deliverTo(String receiver, final EMMessage copy) {
        EMServer.Account account = EMServer.INSTANCE.account(receiver);
        synchronized (EMServer.INSTANCE) {
            if (copy.getChatType() == EMMessage.ChatType.Chat && account.blackList.contains(copy.getFrom())) return;
        }
        final List<EMMessage> one = Collections.singletonList(copy);
        if (copy.getType() == EMMessage.Type.CMD) {
            EMServer.INSTANCE.deliver(receiver, () -> {
                for (EMMessageListener l : listeners) l.onCmdMessageReceived(one);
            });
            return;
        }
        conversation(account, copy.conversationId(), EMConversation.typeOf(copy.getChatType())).add(copy);
        EMServer.INSTANCE.deliver(receiver, () -> {
            for (EMMessageListener l : listeners) l.onMessageReceived(one);
        });
    }

    /** Stores a message in the logged-in user's conversations without sending it. */
    public void saveMessage(EMMessage msg) {
        EMServer.Account me = me();
        conversation(me, msg.conversationId(), EMConversation.typeOf(msg.getChatType())).add(msg);
    }

    public void importMessages(List<EMMessage> msgs) {
        if (msgs == null) return;
        for (EMMessage m : msgs) saveMessage(m);
    }

    public boolean updateMessage(EMMessage msg) {
        EMConversation c = getConversation(msg.conversationId());
        return c != null && c.updateMessage(msg);
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.find(msgId);
            if (m != null) return m;
        }
        return null;
    }

    public EMConversation getConversation(String id) {
        if (id == null) return null;
        synchronized (EMServer.INSTANCE) {
            return me().conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = getConversation(id);
        if (c == null && createIfNotExists && id != null) {
            c = conversation(me(), id, type == null ? EMConversation.EMConversationType.Chat : type);
        }
        return c;
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMServer.INSTANCE) {
            return new HashMap<>(me().conversations);
        }
    }

    /** Conversations live in memory already; nothing to load. */
    public void loadAllConversations() {}

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (EMServer.INSTANCE) {
            EMConversation c = me().conversations.remove(id);
            if (c != null && deleteMessages) c.clearAllMessages();
            return c != null;
        }
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation c : getAllConversations().values()) c.markAllMessagesAsRead();
    }

    /** Marks the message read here and tells its sender, whose listeners get onMessageRead. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        String user = EMClient.getInstance().requireLogin();
        EMMessage local = getMessage(msgId);
        if (local != null) {
            local.setAcked(true);
            local.setUnread(false);
        }
        if (to == null) return;
        EMServer.Account sender = EMServer.INSTANCE.account(to);
        EMConversation c;
        synchronized (EMServer.INSTANCE) {
            c = sender.conversations.get(user);
        }
        final EMMessage original = c == null ? null : c.find(msgId);
        if (original == null) return;
        original.setAcked(true);
        EMServer.INSTANCE.deliver(to, () -> {
            List<EMMessage> one = Collections.singletonList(original);
            for (EMMessageListener l : listeners) l.onMessageRead(one);
        });
    }

    /**
     * Attachments are files in this process; the download succeeds when the file the message
     * points at exists, else fails (no network to fetch the remote URL from).
     */
    public void downloadAttachment(final EMMessage msg) {
        // The callback gets only onSuccess or onError here, never onProgress. The Hyphenate SDK
        // fetches the remote file over the network and reports progress while it downloads.
        EMServer.post(() -> {
            EMCallBack cb = msg.statusCallback;
            boolean ok = false;
            if (msg.getBody() instanceof EMFileMessageBody) {
                EMFileMessageBody body = (EMFileMessageBody) msg.getBody();
                String path = body.getLocalUrl();
                ok = path != null && !path.isEmpty() && new File(path).exists();
                body.setDownloadStatus(ok ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED);
            }
            if (cb == null) return;
            if (ok) cb.onSuccess();
            else cb.onError(EMError.GENERAL_ERROR, "attachment not available");
        });
    }

    /** The server keeps the same history as the device; a page of it, older than startMsgId. */
    public void asyncFetchHistoryMessage(final String conversationId, final EMConversation.EMConversationType type,
                                         final int pageSize, final String startMsgId,
                                         final EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        final boolean loggedIn = EMClient.getInstance().isLoggedInBefore();
        EMServer.post(() -> {
            if (callback == null) return;
            if (!loggedIn) {
                callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                return;
            }
            EMConversation c = getConversation(conversationId, type, true);
            List<EMMessage> page = c.loadMoreMsgFromDB(startMsgId, pageSize);
            EMCursorResult<EMMessage> result = new EMCursorResult<>();
            result.setData(page);
            result.setCursor(page.size() < pageSize || page.isEmpty() ? "" : page.get(0).getMsgId());
            callback.onSuccess(result);
        });
    }

    /** Takes a sent message back: removed here and at every receiver, whose listeners are told. */
    public void recallMessage(EMMessage msg) throws HyphenateException {
        // Recall has no time limit in this stub, so any message still stored can be taken back.
        // The Hyphenate server refuses a recall once its configured recall window has passed.
        String user = EMClient.getInstance().requireLogin();
        EMConversation mine = getConversation(msg.conversationId());
        if (mine != null) mine.removeMessage(msg.getMsgId());
        for (String receiver : receivers(msg, user)) {
            EMServer.Account a = EMServer.INSTANCE.account(receiver);
            String convId = msg.getChatType() == EMMessage.ChatType.Chat ? user : msg.getTo();
            EMConversation c;
            synchronized (EMServer.INSTANCE) {
                c = a.conversations.get(convId);
            }
            final EMMessage gone = c == null ? null : c.find(msg.getMsgId());
            if (gone == null) continue;
            c.removeMessage(gone.getMsgId());
            EMServer.INSTANCE.deliver(receiver, () -> {
                List<EMMessage> one = Collections.singletonList(gone);
                for (EMMessageListener l : listeners) l.onMessageRecalled(one);
            });
        }
    }
}
