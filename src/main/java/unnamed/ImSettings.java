/*
 * Keeps this device's IM settings in one private SharedPreferences file: sync flags, the current
 * user id, server and app key options, group and attachment behaviour, and notification switches.
 * Each setter writes one key with apply(), and each getter reads one key with a fixed default.
 * Several pairs of methods read and write the same key, so the settings screens using the newer
 * names see the same values as code using the older ones. Contacts and robots are not stored in
 * this file; those calls pass straight through to ContactStore.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.easeui.domain.EaseUser;
import com.telvoro.app.im.domain.RobotUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The IM settings of this device (notification, server and SDK options, sync state), kept in
 * shared preferences, and the access to the stored contacts and robots.
 */
public class ImSettings {
    /**
     * The name of the preferences file. Renaming it or any key below leaves earlier saved values
     * unread and brings back the defaults.
     */
    private static final String PREFS = "im_settings";
    private static final String KEY_GROUPS_LOADED = "groups_loaded";
    private static final String KEY_CONTACTS_LOADED = "contacts_loaded";
    private static final String KEY_BLACKLIST_LOADED = "blacklist_loaded";
    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_FCM = "fcm";
    private static final String KEY_CUSTOM_SERVER = "custom_server";
    private static final String KEY_REST_SERVER = "rest_server";
    private static final String KEY_IM_SERVER = "im_server";
    private static final String KEY_CUSTOM_APPKEY = "custom_appkey";
    private static final String KEY_APPKEY = "appkey";
    private static final String KEY_CHATROOM_OWNER_LEAVE = "chatroom_owner_leave";
    private static final String KEY_DELETE_MSG_ON_EXIT_GROUP = "delete_msg_on_exit_group";
    private static final String KEY_AUTO_ACCEPT_GROUP_INVITE = "auto_accept_group_invite";
    private static final String KEY_AUTO_TRANSFER_ATTACHMENTS = "auto_transfer_attachments";
    private static final String KEY_AUTO_DOWNLOAD_THUMBNAIL = "auto_download_thumbnail";
    private static final String KEY_NO_DISTURB = "no_disturb";
    private static final String KEY_NO_DISTURB_RANGE = "no_disturb_range";
    private static final String KEY_NOTIFY = "notify";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_SPEAKER = "speaker";
    private static final String KEY_VOICE_VIDEO = "voice_video";
    /**
     * These two keys hold comma-joined ids, which getList splits.
     */
    private static final String KEY_BLOCKED_USERS = "notify_blocked_users";
    private static final String KEY_BLOCKED_GROUPS = "notify_blocked_groups";
    private static final String LIST_SEPARATOR = ",";

    private final SharedPreferences prefs;

    public ImSettings(Context context) {
        // The application context is used so that holding this object never keeps a passed-in
        // Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after the write already sees the new value.
     */
    public void setGroupsLoaded(boolean loaded) { prefs.edit().putBoolean(KEY_GROUPS_LOADED, loaded).apply(); }
    public void setContactsLoaded(boolean loaded) { prefs.edit().putBoolean(KEY_CONTACTS_LOADED, loaded).apply(); }
    public void setBlackListLoaded(boolean loaded) { prefs.edit().putBoolean(KEY_BLACKLIST_LOADED, loaded).apply(); }

    /** Whether the joined groups were synced from the server. */
    public boolean getSoundOn() { return prefs.getBoolean(KEY_GROUPS_LOADED, false); }

    /** Whether the contacts were synced from the server. */
    public boolean getSpeakerOn() { return prefs.getBoolean(KEY_CONTACTS_LOADED, false); }

    /** Whether the blacklist was synced from the server. */
    public boolean getVibrateOn() { return prefs.getBoolean(KEY_BLACKLIST_LOADED, false); }

    /**
     * No state is kept here for these calls; contacts and robots live in the ContactStore
     * singleton.
     */
    public Map<String, EaseUser> getCachedContacts() { return ContactStore.getInstance().getContacts(); }
    public void saveContacts(List<EaseUser> contacts) { ContactStore.getInstance().saveContacts(contacts); }
    public void saveUser(EaseUser user) { ContactStore.getInstance().saveContact(user); }
    public Map<String, RobotUser> getCachedRobots() { return ContactStore.getInstance().getRobots(); }

    public void saveCurrentUserId(String username) { prefs.edit().putString(KEY_CURRENT_USER, username).apply(); }
    /**
     * Returns null until saveCurrentUserId has been called, or after it was called with null,
     * since putting null removes the key.
     */
    public String loadCurrentUserId() { return prefs.getString(KEY_CURRENT_USER, null); }

    /**
     * FCM, the custom server and the custom app key default to off, and the server and app key
     * strings to null, so a null string means nothing was saved.
     */
    public boolean isFcmEnabled() { return prefs.getBoolean(KEY_FCM, false); }
    public boolean isCustomServerEnabled() { return prefs.getBoolean(KEY_CUSTOM_SERVER, false); }
    public String getRestServer() { return prefs.getString(KEY_REST_SERVER, null); }
    public String getImServer() { return prefs.getString(KEY_IM_SERVER, null); }
    public boolean hasCustomAppKey() { return prefs.getBoolean(KEY_CUSTOM_APPKEY, false); }
    public String getAppKey() { return prefs.getString(KEY_APPKEY, null); }
    /**
     * The group and attachment behaviours default to on until they are turned off.
     */
    public boolean isChatroomOwnerLeaveAllowed() { return prefs.getBoolean(KEY_CHATROOM_OWNER_LEAVE, true); }
    public boolean isDeleteMessagesAsExitGroup() { return prefs.getBoolean(KEY_DELETE_MSG_ON_EXIT_GROUP, true); }
    public boolean isAutoAcceptGroupInvitation() { return prefs.getBoolean(KEY_AUTO_ACCEPT_GROUP_INVITE, true); }
    public boolean isAutoTransferAttachments() { return prefs.getBoolean(KEY_AUTO_TRANSFER_ATTACHMENTS, true); }
    public boolean isAutoDownloadThumbnail() { return prefs.getBoolean(KEY_AUTO_DOWNLOAD_THUMBNAIL, true); }

    public boolean isNoDisturbEnabled() { return prefs.getBoolean(KEY_NO_DISTURB, false); }
    /** The quiet period as "start,end"; empty when not set. */
    public String getNoDisturbRange() { return prefs.getString(KEY_NO_DISTURB_RANGE, ""); }

    /**
     * Notification, sound, vibration and speaker all default to on.
     */
    public boolean isNotifyEnabled() { return prefs.getBoolean(KEY_NOTIFY, true); }
    public boolean isSoundAllowed() { return prefs.getBoolean(KEY_SOUND, true); }
    public boolean isVibrateAllowed() { return prefs.getBoolean(KEY_VIBRATE, true); }
    public boolean isSpeakerOpened() { return prefs.getBoolean(KEY_SPEAKER, true); }

    /** The message settings screens' switches, over the same keys the notifier reads. */
    public boolean isReceiveNewMsg() { return isNotifyEnabled(); }
    /**
     * Writes KEY_NOTIFY, the same key that isNotifyEnabled reads.
     */
    public void setReceiveNewMsg(boolean on) { prefs.edit().putBoolean(KEY_NOTIFY, on).apply(); }
    /**
     * The only switch in this group with a key of its own.
     */
    public boolean isReceiveVoiceVideo() { return prefs.getBoolean(KEY_VOICE_VIDEO, true); }
    public void setReceiveVoiceVideo(boolean on) { prefs.edit().putBoolean(KEY_VOICE_VIDEO, on).apply(); }
    public boolean isVoiceTip() { return isSoundAllowed(); }
    /**
     * Voice tip, vibration tip and hear voice are stored under the sound, vibrate and speaker
     * keys, so the older getters read what these setters write.
     */
    public void setVoiceTip(boolean on) { prefs.edit().putBoolean(KEY_SOUND, on).apply(); }
    public boolean isVibrationTip() { return isVibrateAllowed(); }
    public void setVibrationTip(boolean on) { prefs.edit().putBoolean(KEY_VIBRATE, on).apply(); }
    public boolean isHearVoice() { return isSpeakerOpened(); }
    public boolean isNoDisturbOn() { return isNoDisturbEnabled(); }
    public void setNoDisturbOn(boolean on) { prefs.edit().putBoolean(KEY_NO_DISTURB, on).apply(); }
    /** The no-disturb hours as "start,end". */
    public void setNoDisturbTime(String range) { prefs.edit().putString(KEY_NO_DISTURB_RANGE, range).apply(); }
    public void setHearVoice(boolean on) { prefs.edit().putBoolean(KEY_SPEAKER, on).apply(); }

    /** Users whose messages don't notify. */
    public List<String> getNotifyBlockedUsers() { return getList(KEY_BLOCKED_USERS); }

    /** Groups whose messages don't notify. */
    public List<String> getNotifyBlockedGroups() { return getList(KEY_BLOCKED_GROUPS); }

    /**
     * An unset or empty value gives an empty list instead of the single empty string that split
     * would return. Otherwise the result is a mutable copy. "a,b," gives [a, b] because split
     * drops trailing empty strings, while "a,,b" keeps an empty entry in the middle.
     */
    private List<String> getList(String key) {
        String value = prefs.getString(key, "");
        if (value.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(value.split(LIST_SEPARATOR)));
    }
}
