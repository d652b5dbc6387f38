// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups of the logged-in user, held by the in-memory server. Blocking calls answer at once;
 * async calls answer on the main thread. Events reach the group listeners of each member when
 * that member is logged in.
 */
public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {}

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Groups live in memory already; nothing to load. */
    public void loadAllGroups() {}

    public List<EMGroup> getAllGroups() {
        String user = EMClient.getInstance().getCurrentUser();
        List<EMGroup> out = new ArrayList<>();
        if (user == null) return out;
        for (EMServer.Group g : EMServer.INSTANCE.groupsOf(user)) out.add(new EMGroup(g));
        return out;
    }

    /** The group if the logged-in user belongs to it, else null. */
    public EMGroup getGroup(String groupId) {
        String user = EMClient.getInstance().getCurrentUser();
        EMServer.Group g = EMServer.INSTANCE.findGroup(groupId);
        if (g == null || user == null) return null;
        synchronized (EMServer.INSTANCE) {
            if (!g.members.contains(user) && !user.equals(g.owner)) return null;
        }
        return new EMGroup(g);
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMClient.getInstance().requireLogin();
        // An id never seen before yields a new, empty group here instead of a server error,
        // because existing() goes through EMServer.group(), which creates any group it does not
        // find.
        return new EMGroup(existing(groupId));
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        EMClient.getInstance().requireLogin();
        return getAllGroups();
    }

    private static EMServer.Group existing(String groupId) throws HyphenateException {
        if (groupId == null || groupId.isEmpty()) throw new HyphenateException(EMError.GROUP_INVALID_ID, "invalid group id");
        return EMServer.INSTANCE.group(groupId);
    }

    private void tellMembers(EMServer.Group g, String except, final Event event) {
        List<String> members;
        synchronized (EMServer.INSTANCE) {
            members = new ArrayList<>(g.members);
            if (!g.owner.isEmpty() && !members.contains(g.owner)) members.add(g.owner);
        }
        for (String m : members) {
            if (m.equals(except)) continue;
            EMServer.INSTANCE.deliver(m, () -> {
                for (EMGroupChangeListener l : listeners) event.call(l);
            });
        }
    }

    private interface Event {
        void call(EMGroupChangeListener l);
    }

    public void joinGroup(String groupId) throws HyphenateException {
        final String user = EMClient.getInstance().requireLogin();
        final EMServer.Group g = existing(groupId);
        synchronized (EMServer.INSTANCE) {
            if (g.members.contains(user)) return;
            g.members.add(user);
        }
        tellMembers(g, user, l -> l.onMemberJoined(g.id, user));
    }

    /** Asks the owner to let the user in; the owner's listeners get onRequestToJoinReceived. */
    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        final String user = EMClient.getInstance().requireLogin();
        final EMServer.Group g = existing(groupId);
        final String name;
        final String owner;
        synchronized (EMServer.INSTANCE) {
            name = g.name;
            owner = g.owner;
        }
        if (owner.isEmpty()) {
            joinGroup(groupId);
            return;
        }
        EMServer.INSTANCE.deliver(owner, () -> {
            for (EMGroupChangeListener l : listeners) l.onRequestToJoinReceived(g.id, name, user, reason);
        });
    }

    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        EMClient.getInstance().requireLogin();
        EMServer.Group g = existing(groupId);
        List<String> all;
        synchronized (EMServer.INSTANCE) {
            all = new ArrayList<>(g.members);
        }
        int start = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                start = Integer.parseInt(cursor);
            } catch (NumberFormatException e) {
                throw new HyphenateException(EMError.INVALID_PARAM, "invalid cursor");
            }
        }
        int end = Math.min(all.size(), start + Math.max(pageSize, 0));
        EMCursorResult<String> result = new EMCursorResult<>();
        result.setData(new ArrayList<>(all.subList(Math.min(start, end), end)));
        // The cursor here is just the next start index as a decimal string, unlike the SDK's
        // opaque server token. For example, 25 members with pageSize 10 give cursors "10", then
        // "20", then "" once the last page is reached.
        result.setCursor(end < all.size() ? String.valueOf(end) : "");
        return result;
    }

    public String fetchGroupAnnouncement(String groupId) throws HyphenateException {
        EMClient.getInstance().requireLogin();
        EMServer.Group g = existing(groupId);
        synchronized (EMServer.INSTANCE) {
            return g.announcement;
        }
    }

    public void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        String user = EMClient.getInstance().requireLogin();
        final EMServer.Group g = existing(groupId);
        requireManager(g, user);
        synchronized (EMServer.INSTANCE) {
            g.announcement = announcement == null ? "" : announcement;
        }
        tellMembers(g, user, l -> l.onAnnouncementChanged(g.id, announcement));
    }

    private static void requireManager(EMServer.Group g, String user) throws HyphenateException {
        synchronized (EMServer.INSTANCE) {
            // a group the app's back end made (owner unknown here) accepts any member as manager
            if (g.owner.isEmpty() || g.owner.equals(user) || g.admins.contains(user)) return;
        }
        throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "not the owner or an admin of the group");
    }

    private interface Change {
        void apply(EMServer.Group g, String user) throws HyphenateException;
    }

    private void async(final String groupId, final Change change, final EMValueCallBack<EMGroup> callback) {
        final String user = EMClient.getInstance().getCurrentUser();
        EMServer.post(() -> {
            try {
                if (user == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
                EMServer.Group g = existing(groupId);
                requireManager(g, user);
                change.apply(g, user);
                if (callback != null) callback.onSuccess(new EMGroup(g));
            } catch (HyphenateException e) {
                if (callback != null) callback.onError(e.getErrorCode(), e.getDescription());
            }
        });
    }

    public void muteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        async(groupId, (g, user) -> {
            synchronized (EMServer.INSTANCE) {
                g.allMuted = true;
            }
            tellMembers(g, user, l -> l.onAllMemberMuteStateChanged(g.id, true));
        }, callback);
    }

    public void unmuteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        async(groupId, (g, user) -> {
            synchronized (EMServer.INSTANCE) {
                g.allMuted = false;
            }
            tellMembers(g, user, l -> l.onAllMemberMuteStateChanged(g.id, false));
        }, callback);
    }

    /** Mutes members for duration milliseconds. */
    public void aysncMuteGroupMembers(String groupId, List<String> members, long duration, EMValueCallBack<EMGroup> callback) {
        final List<String> who = new ArrayList<>(members);
        async(groupId, (g, user) -> {
            long until = System.currentTimeMillis() + duration;
            synchronized (EMServer.INSTANCE) {
                for (String m : who) g.mutes.put(m, until);
            }
            tellMembers(g, user, l -> l.onMuteListAdded(g.id, who, duration));
        }, callback);
    }

    public void asyncUnMuteGroupMembers(String groupId, List<String> members, EMValueCallBack<EMGroup> callback) {
        final List<String> who = new ArrayList<>(members);
        async(groupId, (g, user) -> {
            synchronized (EMServer.INSTANCE) {
                for (String m : who) g.mutes.remove(m);
            }
            tellMembers(g, user, l -> l.onMuteListRemoved(g.id, who));
        }, callback);
    }

    /** Members muted now, with the time (ms since epoch) each mute ends; pageNum counts from 1. */
    public void asyncFetchGroupMuteList(final String groupId, final int pageNum, final int pageSize,
                                        final EMValueCallBack<Map<String, Long>> callback) {
        final boolean loggedIn = EMClient.getInstance().isLoggedInBefore();
        EMServer.post(() -> {
            if (callback == null) return;
            if (!loggedIn) {
                callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                return;
            }
            if (groupId == null || groupId.isEmpty()) {
                callback.onError(EMError.GROUP_INVALID_ID, "invalid group id");
                return;
            }
            EMServer.Group g = EMServer.INSTANCE.group(groupId);
            Map<String, Long> page = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            synchronized (EMServer.INSTANCE) {
                g.mutes.values().removeIf(until -> until < now);
                int i = 0;
                int from = Math.max(pageNum - 1, 0) * pageSize;
                for (Map.Entry<String, Long> e : g.mutes.entrySet()) {
                    if (i >= from && page.size() < pageSize) page.put(e.getKey(), e.getValue());
                    i++;
                }
            }
            callback.onSuccess(page);
        });
    }
}
