// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The UI kit's hub: initialises the IM client and holds the providers the app sets. */
public class EaseUI {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);

        EaseGroup getGroup(String groupId);
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }

    /** Attribute keys of this stand-in for the sender's id, nickname and avatar. */
    static final String ATTR_USER_ID = "ease_user_id";
    static final String ATTR_USER_NICK = "ease_user_nick";
    static final String ATTR_USER_AVATAR = "ease_user_avatar";

    private static final EaseUI INSTANCE = new EaseUI();

    private Context appContext;
    private boolean inited;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseEmojiconInfoProvider emojiconInfoProvider;
    private EaseAvatarOptions avatarOptions;
    private final List<Activity> activityList = new ArrayList<>();

    public static EaseUI getInstance() { return INSTANCE; }

    /** Initialises the IM client once; returns false if it was already initialised. */
    public synchronized boolean init(Context context, EMOptions options) {
        // A second call returns false here and redoes nothing. EaseUI 3.x instead returns true
        // once already initialised. It also returns false without initialising when the calling
        // process's name is not the app's package name, and this stub leaves that check out.
        if (inited) return false;
        appContext = context;
        EMClient.getInstance().init(context, options);
        PreferenceManager.init(context);
        notifier = new EaseNotifier(context);
        inited = true;
        return true;
    }

    public Context getContext() { return appContext; }

    public EaseNotifier getNotifier() {
        if (notifier == null) notifier = new EaseNotifier(appContext);
        return notifier;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) { userProvider = provider; }
    public EaseUserProfileProvider getUserProfileProvider() { return userProvider; }
    public void setSettingsProvider(EaseSettingsProvider provider) { settingsProvider = provider; }
    public EaseSettingsProvider getSettingsProvider() { return settingsProvider; }
    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider provider) { emojiconInfoProvider = provider; }
    public EaseEmojiconInfoProvider getEmojiconInfoProvider() { return emojiconInfoProvider; }
    public void setAvatarOptions(EaseAvatarOptions options) { avatarOptions = options; }
    public EaseAvatarOptions getAvatarOptions() { return avatarOptions; }

    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) activityList.add(0, activity);
    }

    public synchronized void popActivity(Activity activity) { activityList.remove(activity); }

    public synchronized Activity getTopActivity() { return activityList.isEmpty() ? null : activityList.get(0); }

    public synchronized boolean hasForegroundActivies() { return !activityList.isEmpty(); }

    /**
     * Puts the current user's id, nickname and avatar (from PreferenceManager) on an outgoing
     * message, so the receiver can show who sent it.
     */
    public static void setDefAttribute(EMMessage message) {
        PreferenceManager p = PreferenceManager.getInstance();
        if (p == null || message == null) return;
        putIfSet(message, ATTR_USER_ID, p.getCurrentUsername());
        putIfSet(message, ATTR_USER_NICK, p.getCurrentUserNick());
        putIfSet(message, ATTR_USER_AVATAR, p.getCurrentUserAvatar());
    }

    private static void putIfSet(EMMessage m, String key, String value) {
        if (value != null) m.setAttribute(key, value);
    }
}
