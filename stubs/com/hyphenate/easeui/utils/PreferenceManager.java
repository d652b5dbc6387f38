// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat settings kept on the device: current user's id, nickname and avatar, the pinned and
 * muted conversation lists (JSON arrays of ids), chat backgrounds, the group nickname switch and
 * the forward interval. Stored in SharedPreferences once init has been called, else in memory.
 */
public class PreferenceManager {
    private static final String PREFS = "ease_prefs";
    private static final String KEY_USERNAME = "current_username";
    private static final String KEY_NICK = "current_user_nick";
    private static final String KEY_AVATAR = "current_user_avatar";
    private static final String KEY_TOP = "top_chat_list";
    private static final String KEY_NO_BOTHER = "no_bother_chat_list";
    private static final String KEY_CHAT_BG = "chat_bg_";
    private static final String KEY_SHOW_GROUP_NAME = "show_group_user_name_";
    private static final String KEY_FORWARD_INTERVAL = "forward_interval";

    private static PreferenceManager instance;

    private final SharedPreferences prefs;
    private final Map<String, Object> memory = new HashMap<>();

    private PreferenceManager(Context context) {
        prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null || instance.prefs == null) instance = new PreferenceManager(context);
    }

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) instance = new PreferenceManager(null);
        return instance;
    }

    private synchronized String getString(String key, String def) {
        if (prefs != null) return prefs.getString(key, def);
        Object v = memory.get(key);
        return v == null ? def : (String) v;
    }

    private synchronized void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
        else memory.put(key, value);
    }

    private synchronized void remove(String key) {
        if (prefs != null) prefs.edit().remove(key).apply();
        else memory.remove(key);
    }

    public String getCurrentUsername() { return getString(KEY_USERNAME, null); }
    public void setCurrentUserName(String username) { putString(KEY_USERNAME, username); }
    public String getCurrentUserNick() { return getString(KEY_NICK, null); }
    public void setCurrentUserNick(String nick) { putString(KEY_NICK, nick); }
    public String getCurrentUserAvatar() { return getString(KEY_AVATAR, null); }
    public void setCurrentUserAvatar(String avatar) { putString(KEY_AVATAR, avatar); }

    public void removeCurrentUserInfo() {
        remove(KEY_USERNAME);
        remove(KEY_NICK);
        remove(KEY_AVATAR);
    }

    /** JSON array of the ids of pinned conversations; "[]" when none. */
    public String getTopChatListJson() { return getString(KEY_TOP, "[]"); }
    public void setTopChatListJson(String json) { putString(KEY_TOP, json); }

    /** JSON array of the ids of muted conversations; "[]" when none. */
    public String getNoBotherChatListJson() { return getString(KEY_NO_BOTHER, "[]"); }
    public void setNoBotherChatListJson(String json) { putString(KEY_NO_BOTHER, json); }

    /** Background picture path of a conversation; "" when none. */
    public String getChatBg(String conversationId) { return getString(KEY_CHAT_BG + conversationId, ""); }
    public void setChatBg(String conversationId, String path) { putString(KEY_CHAT_BG + conversationId, path); }

    public boolean getIsShowGroupUserName(String groupId) {
        return Boolean.parseBoolean(getString(KEY_SHOW_GROUP_NAME + groupId, "true"));
    }

    public void setIsShowGroupUserName(String groupId, boolean show) {
        putString(KEY_SHOW_GROUP_NAME + groupId, String.valueOf(show));
    }

    public int getForwardInterval() {
        try {
            return Integer.parseInt(getString(KEY_FORWARD_INTERVAL, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setForwardInterval(int seconds) { putString(KEY_FORWARD_INTERVAL, String.valueOf(seconds)); }
}
