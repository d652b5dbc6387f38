// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

/** Tells whether a group message mentions ("@") the current user, and which groups have unread mentions. */
public class EaseAtMessageHelper {
    /** The attribute holding the mentioned ids (a JSON array) or ALL_MEMBERS; same key as EaseConstant.MESSAGE_ATTR_AT_MSG. */
    static final String ATTR_AT_LIST = "em_at_list";
    static final String ALL_MEMBERS = "ALL";

    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() { return INSTANCE; }

    public boolean isAtMeMsg(EMMessage message) {
        if (message == null || message.getChatType() != EMMessage.ChatType.GroupChat) return false;
        String me = EMClient.getInstance().getCurrentUser();
        Object raw = message.ext().get(ATTR_AT_LIST);
        if (raw == null) return false;
        String value = String.valueOf(raw);
        if (ALL_MEMBERS.equalsIgnoreCase(value)) return true;
        if (me == null) return false;
        try {
            JSONArray ids = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray(value);
            for (int i = 0; i < ids.length(); i++) if (me.equals(ids.getString(i))) return true;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** Remembers the groups of these messages that mention the current user. */
    public synchronized void parseMessages(java.util.List<EMMessage> messages) {
        for (EMMessage m : messages) if (isAtMeMsg(m)) atMeGroups.add(m.getTo());
    }

    public synchronized boolean hasAtMeMsg(String groupId) { return atMeGroups.contains(groupId); }

    public synchronized Set<String> getAtMeGroups() { return new HashSet<>(atMeGroups); }

    public synchronized void removeAtMeGroup(String groupId) { atMeGroups.remove(groupId); }
}
