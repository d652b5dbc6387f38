/*
 * Central singleton that starts the Hyphenate/EaseUI chat SDK and turns its connection, message,
 * group, contact and multi-device callbacks into local database writes, EventBus posts, toasts and
 * notifications. It also keeps in-memory caches of users and robots. init2 must run first: it
 * creates ImSettings, builds EMOptions from it, initializes EaseUI, then installs the providers,
 * listeners and DAOs, and most other methods assume those fields are set. Group, contact and
 * black-list syncs run on their own worker threads, each guarded by a loading flag, and report
 * through three SettingListener lists, while soundOn, speakerOn and vibrateOn hold each sync's
 * last result. Toasts from any thread go through showToastOnMain, which queues text until
 * initHandler supplies a main-thread Handler, and logout2 with clearUserData resets flags and
 * caches so the next login syncs again.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseGroupUser;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.util.EMLog;
import com.telvoro.app.R;
import com.telvoro.app.entity.chat.CmdMessageBean;
import com.telvoro.app.entity.chat.DynamicCmdMsgBean;
import com.telvoro.app.entity.chat.PraiseCmdMsgBean;
import com.telvoro.app.entity.circle.CirclePraiseBean;
import com.telvoro.app.entity.group.GroupInfoBean;
import com.telvoro.app.entity.group.GroupJoinApplyBean;
import com.telvoro.app.entity.sysmsg.SysMsgBean;
import com.telvoro.app.event.AnnouncementEvent;
import com.telvoro.app.im.domain.RobotUser;
import com.telvoro.app.im.ui.ChatActivity;
import com.telvoro.app.im.ui.IMSystemMsgActivity;
import com.telvoro.app.oldui.friend.ApplyActivity;
import com.telvoro.app.oldui.home.dynamic.DynamicMessageActivity;
import com.telvoro.app.oldui.message.SystemMessageActivity;
import com.telvoro.common.http.URL;
import com.telvoro.common.http.model.MemberBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * IM聊天会话管理器
 * <p>
 * 负责IM系统的初始化、连接管理、消息处理和联系人管理等功能
 * 采用单例模式，提供全局访问点
 * </p>
 */
public class ChatSessionManager {
    /**
     * Shared tag for the android.util.Log calls in this class; its text comes from StringDecoder
     * like every other literal here.
     */
    public static final String TAG = StringDecoder.decode("", "");

    /**
     * Set lazily by getInstance. Because the field is public and non-final, any assignment to it
     * replaces the process-wide manager that the inner listeners reach through getInstance.
     */
    public static ChatSessionManager instance = null;

    /**
     * Assigned by init2 only after EaseUI initialization succeeds. Toasts, DAOs, intents and
     * resource lookups all read it, so it keeps its previous value when initialization returns
     * early.
     */
    public Context appContext;

    /**
     * In-memory copy of the id stored by setCurrentUserId. getCurrentUserIdLazy refills it from
     * ImSettings when it is null, and updateContactInvite uses it as the sender of new invite
     * entries.
     */
    public String currentUserId;

    /**
     * Assigned in init2 before setupEaseUI. checkIsChatActivity, getNotifier2 and the activity
     * stack helpers dereference it without a null check.
     */
    public EaseUI easeUI;

    /**
     * Built in setupListeners and passed to EMClient.addConnectionListener, so this instance is
     * the one the SDK calls on connect and disconnect.
     */
    public EMConnectionListener connectionListener;

    /**
     * Built by setupMessageListener, which setupListeners calls last, and then added to the chat
     * manager.
     */
    public EMMessageListener messageListener = null;

    /**
     * Created first in init2 because buildEMOptions, setupListeners and the cache loaders read
     * from it. clearUserData and setCurrentUserId dereference it, so they need init2 to have run.
     */
    public ImSettings imSettings = null;

    /**
     * In-progress flags for the three server fetches. Each fetch returns at once while its flag is
     * true, and clears it again on the success, logged-out and HyphenateException paths of its
     * worker thread.
     */
    public boolean groupsLoading = false;
    public boolean contactsLoading = false;
    public boolean blackListLoading = false;

    /**
     * Sync-result flags: fetchJoinedGroups sets soundOn, fetchContacts sets speakerOn and
     * fetchBlackList sets vibrateOn to true on success and to false otherwise. setupListeners
     * seeds them from ImSettings, and onConnected re-fetches while they are false.
     */
    public boolean soundOn = false;
    public boolean speakerOn = false;
    public boolean vibrateOn = false;

    /**
     * Observers of sync results: friendSettingListeners hears the group fetch,
     * groupSettingListeners the contact fetch and blackSettingListeners the black-list fetch. All
     * three are null until setupListeners creates them, and their callbacks run on the fetch
     * worker threads.
     */
    public List<SettingListener> friendSettingListeners;
    public List<SettingListener> groupSettingListeners;
    public List<SettingListener> blackSettingListeners;

    /**
     * When either flag is true, getLaunchIntent returns a bare ChatActivity intent without
     * conversation extras.
     */
    public boolean chatSuppressed;
    public boolean suppressChatExtras;

    /**
     * Username-keyed contact cache shared by the profile provider, the message handlers and the
     * contact listeners. getUserCache loads it from ImSettings when it is null and the user is
     * logged in, and setUserCache(null) empties it in place instead of dropping it.
     */
    public Map<String, EaseUser> userCache;
    /**
     * Optional username-keyed robot map that getUser2 consults after the contact cache.
     * getRobotCache reloads it from ImSettings when it is null and the user is logged in.
     */
    public Map<String, RobotUser> robotCache;
    /**
     * Makes registerListeners add the group, contact and multi-device listeners once.
     * clearUserData resets it.
     */
    public boolean listenersRegistered;

    /**
     * Toast texts that arrive before initHandler has created mainHandler. It is a concurrent queue
     * because showToastOnMain is called from SDK callback threads and worker threads.
     */
    public Queue<String> pendingMessages = new ConcurrentLinkedQueue<>();
    /**
     * Main-looper Handler that shows each Message.obj string as a long Toast; it stays null until
     * initHandler runs.
     */
    public android.os.Handler mainHandler;
    /**
     * Created on first use by getUserInfoManager and kept across logouts; clearUserData only calls
     * logout on it.
     */
    public UserProfileManager userInfoManager;
    /**
     * Both DAOs are set by initDaos at the end of init2. The contact and multi-device listeners
     * use them directly, while notifyInvite creates inviteMessageDao itself if it is still null.
     */
    public InviteMessageDao inviteMessageDao;
    public ContactHelper contactDao;

    /**
     * Cached thread pool behind runInBackground, which handles multi-device group events. The sync
     * fetches start their own Thread objects instead.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 获取ChatSessionManager的单例实例（线程安全）
     *
     * @return ChatSessionManager实例
     */
    public static synchronized ChatSessionManager getInstance() {
        // The synchronized lazy check makes concurrent first callers share one instance; every
        // later call still takes the class lock.
        if (instance == null) {
            instance = new ChatSessionManager();
        }
        return instance;
    }

    /**
     * 清除用户数据
     * <p>
     * 在用户登出时调用，清除所有用户相关的数据和状态信息
     * </p>
     */
    public synchronized void clearUserData() {
        // Resetting the loading and synced flags, together with the loaded markers in ImSettings,
        // makes the next onConnected fetch groups and contacts again. Requires imSettings from
        // init2. logout2 calls this inside both its success and its error callback.
        groupsLoading = false;
        contactsLoading = false;
        blackListLoading = false;
        imSettings.setGroupsLoaded(false);
        imSettings.setContactsLoaded(false);
        imSettings.setBlackListLoaded(false);
        soundOn = false;
        speakerOn = false;
        vibrateOn = false;
        // Clearing this lets the next registerListeners call register a new set of group, contact
        // and multi-device listeners.
        listenersRegistered = false;
        // setUserCache(null) empties the existing map but keeps the reference, while
        // setRobotCache(null) drops the reference so getRobotCache can reload robots on the next
        // login.
        setUserCache(null);
        setRobotCache(null);
        getUserInfoManager().logout();

        SessionCleaner.getInstance().clear();
    }

    /**
     * 获取设置实例
     * @return ImSettings实例
     */
    public ImSettings getImSettingsInstance() {
        return imSettings;
    }

    /**
     * 检查当前是否在聊天页面
     *
     * @return true表示在聊天页面，false表示不在
     */
    public final boolean checkIsChatActivity() {
        // The top activity's simple class name is compared with two decoded names. With no
        // foreground activity the name stays null, the && short-circuits and the result is false.
        String activityName = easeUI.hasForegroundActivies() ? easeUI.getTopActivity().getClass().getSimpleName() : null;

        boolean isChatActivity = easeUI.hasForegroundActivies() &&
                (StringDecoder.decode("", "").equals(activityName) ||
                        StringDecoder.decode("", "").equals(activityName));

        return isChatActivity;
    }

    /**
     * 更新用户缓存数据并保存
     * @param userList 用户列表数据
     */
    public void updateUserCache(List<EaseUser> userList) {

        // Starts from the contacts persisted in ImSettings, or from an empty map when there are
        // none, and incoming users overwrite entries by username. Example: stored {A, B} plus
        // incoming [B2, C], where B2 has B's username, gives {A, B2, C}.
        userCache = imSettings.getCachedContacts();

        if (userCache == null) {
            userCache = new HashMap<>();
        }

        // userList must be non-null. When it holds two users with the same username, the later one
        // wins.
        for (EaseUser user : userList) {
            userCache.put(user.getUsername(), user);
        }

        // The whole merged map is saved, not only the incoming users, and then a decoded string is
        // posted on EventBus. fetchContacts calls this when profile loading succeeds.
        ArrayList<EaseUser> cachedUser = new ArrayList<>();
        cachedUser.addAll(userCache.values());

        // 然后保存用户信息
        imSettings.saveContacts(cachedUser);
        EventBus.getDefault().post(StringDecoder.decode("", ""));
    }

    /**
     * 将用户设置到缓存里
     *
     * @param user 要添加的用户信息
     */
    public void addUserToCache(EaseUser user) {
        // Creates the map if needed, then writes the user to both the memory cache and ImSettings,
        // replacing any entry with the same username. The message handler uses this for every
        // sender profile change.
        if (userCache == null) {
            userCache = new HashMap<>();
        }
        userCache.put(user.getUsername(), user);
        imSettings.saveUser(user);
    }

    /**
     * 保存群组信息
     *
     * @param group 要保存的群组信息
     */
    public void saveGroup(EaseGroup group) {
        // Uses LitePal saveOrUpdate with a decoded condition bound to the group id, so a matching
        // row is updated and otherwise a new row is inserted. fetchGroupInfo is the caller in this
        // class.
        group.saveOrUpdate(StringDecoder.decode("", ""), group.getGroupId());
    }

    /**
     * 保存群成员信息
     *
     * @param groupId 群组ID
     * @param userId 用户ID
     * @param userNickName 用户昵称
     * @param userRemarkName 用户备注名
     */
    public void saveGroupMember(String groupId, String userId, String userNickName, String userRemarkName) {
        // Reads the first member row matching the decoded two-argument condition on groupId and
        // userId. With no row, a new one is saved with all four values as given.
        EaseGroupUser userData = LitePal
                .where(StringDecoder.decode("", ""), groupId, userId)
                .findFirst(EaseGroupUser.class);

        if (userData == null) {
            EaseGroupUser newUser = new EaseGroupUser();
            newUser.setGroupId(groupId);
            newUser.setUserId(userId);
            newUser.setUserNickName(userNickName);
            newUser.setUserRemarkName(userRemarkName);
            newUser.save();
        } else {
            // userNickName must be non-null because equals is called on it. A different nickname
            // always overwrites the stored one.
            boolean hasChanged = false;

            if (!userNickName.equals(userData.getUserNickName())) {
                userData.setUserNickName(userNickName);
                hasChanged = true;
            }

            // Remark rules: a stored non-empty remark is replaced by any different value, an empty
            // string included, so userRemarkName must then be non-null. An empty stored remark is
            // only filled by a non-empty one. Example: stored remark R with new "" writes "";
            // stored "" with new "" changes nothing.
            if (!TextUtils.isEmpty(userData.getUserRemarkName())) {
                if (!userRemarkName.equals(userData.getUserRemarkName())) {
                    userData.setUserRemarkName(userRemarkName);
                    hasChanged = true;
                }
            } else {
                if (!TextUtils.isEmpty(userRemarkName)) {
                    userData.setUserRemarkName(userRemarkName);
                    hasChanged = true;
                }
            }

            // Only changed rows are written, and updateAll uses the same condition, so every row
            // matching group and user gets the new values.
            if (hasChanged) {
                userData.updateAll(StringDecoder.decode("", ""), groupId, userId);
            }
        }
    }

    /**
     * 发送自定义消息
     *
     * @param cmd 事件标识
     * @param params 消息参数
     * @param messageTo 接收方
     * @param chatType 会话类型
     * @return 创建的消息对象
     */
    public EMMessage sendCustomMessage(String cmd, Map<String, String> params, String messageTo, EMMessage.ChatType chatType) {
        // 创建自定义消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        // cmd becomes the custom body's event. Three sender fields from PreferenceManager are put
        // into the caller's params map, so that map must be mutable; the caller sees the
        // additions, and existing values under those keys are overwritten.
        EMCustomMessageBody body = new EMCustomMessageBody(cmd);
        params.put(StringDecoder.decode("", ""), PreferenceManager.getInstance().getCurrentUsername());
        params.put(StringDecoder.decode("", ""), PreferenceManager.getInstance().getCurrentUserNick());
        params.put(StringDecoder.decode("", ""), PreferenceManager.getInstance().getCurrentUserAvatar());
        body.setParams(params);
        message.addBody(body);
        message.setTo(messageTo);
        // Every param, sender fields included, is also copied into the message's extension
        // attributes, so a receiver can read the same values from the body params or from the
        // attributes.
        for (String key : params.keySet()) {
            message.setAttribute(key, params.get(key));
        }
        message.setChatType(chatType);
        // EaseUI default attributes are added after the params, so they can overwrite a
        // param-derived attribute with the same key. The message is then sent and returned to the
        // caller.
        EaseUI.setDefAttribute(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    /**
     * 保存群聊通知消息到本地数据库
     *
     * @param cmd 事件标识
     * @param params 通知参数
     * @param messageTo 接收方（群ID）
     * @param chatType 会话类型
     */
    public void saveCmdMessage(String cmd, Map<String, String> params, String messageTo, EMMessage.ChatType chatType) {

        // Builds the same kind of custom message as sendCustomMessage but without the sender
        // fields, and only stores it in the local conversation for messageTo; nothing is sent to
        // the server. The admin, mute and type-200 command paths use this to place notices into a
        // conversation.
        EMMessage groupNotification = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody notificationBody = new EMCustomMessageBody(cmd);
        notificationBody.setParams(params);
        groupNotification.addBody(notificationBody);
        groupNotification.setTo(messageTo);
        for (String key : params.keySet()) {
            groupNotification.setAttribute(key, params.get(key));
        }
        // 设置消息属性
        EaseUI.setDefAttribute(groupNotification);
        groupNotification.setChatType(chatType);
        // 保存到本地数据库
        EMClient.getInstance().chatManager().saveMessage(groupNotification);
        // 发送通知给UI
        EventBus.getDefault().post(StringDecoder.decode("", ""));
    }

    /**
     * 设置用户缓存数据
     *
     * @param contacts 用户集合，null时清空缓存
     */
    public void setUserCache(Map<String, EaseUser> contacts) {
        // A null argument empties the current map in place and keeps the reference. Other holders
        // of that map see it emptied, and getUserCache does not reload from ImSettings because the
        // field is not null. A non-null map is adopted without copying.
        if (contacts == null) {
            if (userCache != null) {
                userCache.clear();
            }
            return;
        }
        this.userCache = contacts;
    }

    /**
     * 更新当前用户资料中的头像
     *
     * @param userId 头像信息
     */
    public void removeUserInfo(String userId) {
        getUserInfoManager().setAvatar2(userId);
    }

    /**
     * 初始化设置监听器集合并注册连接监听器
     * <p>
     * 监听IM连接状态变化，处理账号被移除、异地登录等情况
     * </p>
     */
    public void setupListeners() {
        // New lists discard any listeners registered earlier, so SettingListener registration has
        // to happen after init2.
        friendSettingListeners = new ArrayList<SettingListener>();
        groupSettingListeners = new ArrayList<SettingListener>();
        blackSettingListeners = new ArrayList<SettingListener>();

        // Seeds the sync flags from ImSettings, so onConnected only re-fetches what was not stored
        // as synced.
        soundOn = imSettings.getSoundOn();
        speakerOn = imSettings.getSpeakerOn();
        vibrateOn = imSettings.getVibrateOn();

        connectionListener = new EMConnectionListener() {
            // 连接成功后补拉尚未同步的群组、联系人和黑名单
            @Override
            public void onConnected() {
                // Flags remain false after a failed or logged-out sync, so each reconnect retries
                // it. The loading flag inside each fetch stops a second request while one is still
                // running.
                if (!isSoundOn() || !isSpeakerOn()) {
                    if (!isSoundOn()) {
                        fetchJoinedGroups(null);
                    }
                    if (!isSpeakerOn()) {
                        fetchContacts(null);
                    }
                    if (!isVibrateOn()) {
                        fetchBlackList(null);
                    }
                }
            }

            // Only five codes are handled. 206 and 217 post a decoded event, toast and call
            // logout2 with device unbinding and no callback; 207, 305 and 216 only log and toast;
            // any other code is ignored.
            @Override
            public void onDisconnected(final int error) {
                if (error == 207) {
                    logErrorAndToast(StringDecoder.decode("", ""));
                } else if (error == 206) {
                    EventBus.getDefault().post(StringDecoder.decode("", ""));
                    logErrorAndToast(StringDecoder.decode("", ""));
                    logout2(true, null);
                } else if (error == 305) {
                    logErrorAndToast(StringDecoder.decode("", ""));
                } else if (error == 216) {
                    logErrorAndToast(StringDecoder.decode("", ""));
                } else if (error == 217) {
                    EventBus.getDefault().post(StringDecoder.decode("", ""));
                    logErrorAndToast(StringDecoder.decode("", ""));
                    logout2(true, null);
                }
            }
        };

        // The connection listener is registered before the group, contact and multi-device
        // listeners, and before the message listener that setupMessageListener adds last.
        EMClient.getInstance().addConnectionListener(connectionListener);
        registerListeners();

        setupMessageListener();
    }

    /**
     * 设置机器人缓存数据
     *
     * @param robots 机器人列表
     */
    public void setRobotCache(Map<String, RobotUser> robots) {
        this.robotCache = robots;
    }

    /**
     * 使用OPPO推送且可用时进行注册
     */
    public void checkOppoPush() {
        // Registration happens only when the SDK's active push type is OPPOPUSH and the helper
        // reports it available; in every other case the method does nothing.
        EMPushType pushType = EMPushHelper.getInstance().getPushType();
        if (pushType == EMPushType.OPPOPUSH) {
            if (OppoPushHelper.isAvailable()) {
                OppoPushHelper.register();
            }
        }
    }

    /**
     * 在主线程弹出提示，Handler未就绪时先放入队列
     *
     * @param message 提示内容
     */
    public void showToastOnMain(String message) {
        // Always logs first. With a handler, the text travels as Message.obj with what 0 and is
        // shown on the main looper. Without one, it waits in pendingMessages until initHandler
        // drains it.
        Log.d(TAG, StringDecoder.decode("", "") + message);
        if (mainHandler != null) {
            Message msg = Message.obtain(mainHandler, 0, message);
            mainHandler.sendMessage(msg);
        } else {
            pendingMessages.add(message);
        }
    }

    /**
     * 构建EMOptions配置
     *
     * @param context 应用上下文
     * @return 配置好的EMOptions对象
     */
    public final EMOptions buildEMOptions(Context context) {
        // Reads ImSettings throughout, so imSettings must exist before this runs. Contact
        // invitations are not auto-accepted, and the ack and FCM options follow right after.
        Log.d(TAG, StringDecoder.decode("", ""));
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        // 是否需要已读回执
        options.setRequireAck(true);
        // 是否需要送达回执
        options.setRequireDeliveryAck(false);
        boolean isFcm = imSettings.isFcmEnabled();
        options.setUseFCM(isFcm);

        // 配置各厂商推送
        EMPushConfig.Builder builder = new EMPushConfig.Builder(context);
        // Five push channels are enabled in one builder chain, three of them with decoded id and
        // key pairs.
        builder.enableVivoPush()
                .enableMeiZuPush(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .enableMiPush(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .enableOppoPush(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .enableHWPush();
        options.setPushConfig(builder.build());

        // 使用自定义服务器
        if (imSettings.isCustomServerEnabled()) {
            // Custom servers apply only when both addresses are stored. If the IM address contains
            // the decoded separator, the part before it becomes the host and the part after it the
            // port, parsed with Integer.valueOf, so a non-numeric port throws
            // NumberFormatException and any further parts are ignored.
            if (imSettings.getRestServer() != null && imSettings.getImServer() != null) {
                options.setRestServer(imSettings.getRestServer());
                options.setIMServer(imSettings.getImServer());
                if (imSettings.getImServer().contains(StringDecoder.decode("", ""))) {
                    options.setIMServer(imSettings.getImServer()
                            .split(StringDecoder.decode("", ""))[0]);
                    options.setImPort(Integer
                            .valueOf(imSettings.getImServer()
                                    .split(StringDecoder.decode("", ""))[1]));
                }
            }
        }
        // A stored custom app key is applied only when it is non-empty. init2 sets its own app key
        // after this method returns, so that later value is the one EaseUI receives.
        if (imSettings.hasCustomAppKey()) {
            String appKey = imSettings.getAppKey();
            if (appKey != null && !appKey.isEmpty()) {
                options.setAppKey(appKey);
            }
        }
        // Group and chat-room behavior flags are copied from ImSettings; getImSettingsInstance
        // returns the same imSettings field used above.
        options.allowChatroomOwnerLeave(getImSettingsInstance().isChatroomOwnerLeaveAllowed());
        options.setDeleteMessagesAsExitGroup(getImSettingsInstance().isDeleteMessagesAsExitGroup());
        options.setAutoAcceptGroupInvitation(getImSettingsInstance().isAutoAcceptGroupInvitation());
        options.setAutoTransferMessageAttachments(getImSettingsInstance().isAutoTransferAttachments());
        options.setAutoDownloadThumbnail(getImSettingsInstance().isAutoDownloadThumbnail());
        return options;
    }

    /**
     * 根据群ID获取群组信息
     *
     * @param groupId 群ID
     * @return 群组信息，未找到返回null
     */
    public EaseGroup getGroupById(String groupId) {
        // Null or empty ids are logged and return null without a query. Otherwise the first
        // EaseGroup row matching the decoded one-argument condition is returned, or null when
        // there is none.
        if (TextUtils.isEmpty(groupId)) {
            Log.e(TAG, StringDecoder.decode("", ""));
            return null;
        }
        return LitePal
                .where(StringDecoder.decode("", ""), groupId)
                .findFirst(EaseGroup.class);
    }

    /**
     * 初始化邀请消息和联系人的数据访问对象
     */
    public final void initDaos() {
        // Runs last in init2, after appContext has been assigned, because both DAOs are built from
        // it.
        inviteMessageDao = new InviteMessageDao(appContext);
        contactDao = new ContactHelper(appContext);
    }

    /**
     * 初始化Handler处理器
     * <p>
     * 创建用于显示Toast的Handler，并处理之前排队的提示
     * </p>
     *
     * @param mainLooper 主线程Looper
     */
    public void initHandler(Looper mainLooper) {
        // Each message's obj must be a String; it is shown as a long Toast through appContext, so
        // init2 has to have set appContext.
        mainHandler = new android.os.Handler(mainLooper) {
            @Override
            public void handleMessage(Message message) {
                String text = (String) message.obj;
                Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
            }
        };

        // The handler is assigned before draining, so each queued text re-enters showToastOnMain
        // and is posted instead of being queued again; texts are shown in arrival order.
        while (!pendingMessages.isEmpty()) {
            showToastOnMain(pendingMessages.remove());
        }
    }

    /**
     * 初始化环信SDK与EaseUI
     *
     * @param context 应用上下文
     */
    public void init2(Context context) {
        // ImSettings has to exist before buildEMOptions, which reads from it on the next line.
        imSettings = new ImSettings(context);

        EMOptions options = buildEMOptions(context);
        // The app key is chosen by testing URL.baseUrl against two decoded substrings, and either
        // choice overrides any custom key set in buildEMOptions.
        if (!URL.baseUrl.contains(StringDecoder.decode("", ""))
                && !URL.baseUrl.contains(StringDecoder.decode("", ""))) {
            options.setAppKey(StringDecoder.decode("", ""));
        } else {
            options.setAppKey(StringDecoder.decode("", ""));
        }
        // When EaseUI reports failure, the method returns before appContext, easeUI, the listeners
        // and the DAOs are set, and those fields keep their previous values.
        if (!EaseUI.getInstance().init(context, options)) {
            return;
        }

        appContext = context;

        EMClient.getInstance().setDebugMode(false);

        // easeUI must be assigned before setupEaseUI, which installs its providers on this
        // instance.
        easeUI = EaseUI.getInstance();
        setupEaseUI();

        // Preferences and the profile manager are initialized before any listener is registered,
        // since the message handler reads PreferenceManager for every incoming message.
        PreferenceManager.init(context);
        getUserInfoManager().init(context);

        // onInitDone is an empty hook. setupListeners then registers the connection, group,
        // contact, multi-device and message listeners, and initDaos runs last.
        onInitDone();
        setupListeners();
        initDaos();
    }

    /**
     * Empty hook that init2 calls between EaseUI setup and listener registration.
     */
    public final void onInitDone() {}

    /**
     * 获取用户集合
     * @return 用户集合
     */
    public Map<String, EaseUser> getUserCache() {
        // Never returns null. When the field stays null, because the user is logged out or
        // ImSettings has nothing cached, a new empty Hashtable is returned on each call, and
        // writes into it are not kept. When logged in and the field is null, the map from
        // ImSettings becomes the field.
        if (isLoggedIn() && userCache == null) {
            userCache = imSettings.getCachedContacts();
        }
        return userCache == null ? new Hashtable<String, EaseUser>() : userCache;
    }

    /**
     * Resolves a display user in order: the current user from UserProfileManager, the contact
     * cache, the robot cache, then a new placeholder holding only the username and its initial
     * letter. The placeholder is not cached, so each miss builds a new object. username must be
     * non-null.
     */
    public final EaseUser getUser2(String username) {
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return getUserInfoManager().getCurrentUser2();
        }
        EaseUser user = getUserCache().get(username);
        if (user == null && getRobotCache() != null) {
            user = getRobotCache().get(username);
        }

        if (user == null) {
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }
        return user;
    }

    /**
     * 获取机器人缓存数据，如果缓存为空则从本地加载
     * @return 机器人缓存Map，key为用户名，value为RobotUser对象
     */
    public Map<String, RobotUser> getRobotCache() {
        // Can return null, either when logged out or when ImSettings holds no robots, which is why
        // getUser2 checks before reading it.
        if (isLoggedIn() && robotCache == null) {
            robotCache = imSettings.getCachedRobots();
        }
        return robotCache;
    }

    /**
     * 配置EaseUI相关参数
     * <p>
     * 设置头像选项、用户信息提供者、消息设置提供者等
     * </p>
     */
    public void setupEaseUI() {
        // 设置头像形状
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        easeUI.setAvatarOptions(avatarOptions);

        // 设置用户资料提供者
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            // Group lookups go to LitePal through getGroupById and user lookups to getUser2, so
            // EaseUI sees the same data this manager stores.
            @Override
            public EaseGroup getGroup(String groupId) {
                return getGroupById(groupId);
            }

            @Override
            public EaseUser getUser(String username) {
                return getUser2(username);
            }
        });

        // 设置消息设置提供者
        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            // The do-not-disturb window is checked first, even when message is null. An enabled
            // window with an empty range blocks every notification.
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                // 免打扰时段内不通知
                if (getImSettingsInstance().isNoDisturbEnabled()) {
                    // Each bound is split into two parts by decoded separators, and the parts are
                    // joined and parsed as one integer. The current time is formatted with a
                    // decoded pattern and reduced the same way, so all three compare as plain
                    // numbers. Example: bounds 900 and 1730 with a time of 1200 block, and 1800
                    // passes.
                    String disturbRange = getImSettingsInstance().getNoDisturbRange();
                    if (TextUtils.isEmpty(disturbRange)) {
                        return false;
                    }
                    String start = disturbRange.split(StringDecoder.decode("", ""))[0];
                    String end = disturbRange.split(StringDecoder.decode("", ""))[1];
                    String startForm = start.split(StringDecoder.decode("", ""))[0]
                            + start.split(StringDecoder.decode("", ""))[1];
                    String endForm = end.split(StringDecoder.decode("", ""))[0]
                            + end.split(StringDecoder.decode("", ""))[1];
                    String time = DateUtils2.formatDateWithPattern(new Date(), StringDecoder.decode("", ""));
                    time = time.split(StringDecoder.decode("", ""))[0] + time.split(StringDecoder.decode("", ""))[1];
                    int t = Integer.parseInt(time);
                    // A start greater than the end means the window wraps past midnight. Example:
                    // bounds 2230 and 700 block 2300 and 500 but not 1200.
                    if (Integer.parseInt(startForm) > Integer.parseInt(endForm)) {
                        // 跨天的时段
                        if (t >= Integer.parseInt(startForm) || t <= Integer.parseInt(endForm)) {
                            return false;
                        }
                    } else if (t >= Integer.parseInt(startForm) && t <= Integer.parseInt(endForm)) {
                        return false;
                    }
                }
                // Outside the window, a null message gets the global notify setting alone.
                boolean isPayAttention = true;
                if (message == null) {
                    return getImSettingsInstance().isNotifyEnabled();
                }
                if (!getImSettingsInstance().isNotifyEnabled()) {
                    isPayAttention = false;
                } else {
                    // One-to-one chats are matched by sender against the blocked users; group
                    // chats and every other chat type by recipient against the blocked groups.
                    String chatUsename = null;
                    List<String> notNotifyIds = null;
                    // 获取设置的不提示新消息的用户或者群组ids
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        chatUsename = message.getFrom();
                        notNotifyIds = getImSettingsInstance().getNotifyBlockedUsers();
                    } else {
                        chatUsename = message.getTo();
                        notNotifyIds = getImSettingsInstance().getNotifyBlockedGroups();
                    }

                    // A null blocked list blocks nobody; otherwise a listed id turns notification
                    // off for that conversation.
                    if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                        isPayAttention = true;
                    } else {
                        isPayAttention = false;
                    }
                }
                return isPayAttention;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                // Sound, vibration and speaker answers come straight from ImSettings and ignore
                // the message.
                return getImSettingsInstance().isSoundAllowed();
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return getImSettingsInstance().isVibrateAllowed();
            }

            @Override
            public boolean isSpeakerOpened() {
                return getImSettingsInstance().isSpeakerOpened();
            }
        });

        // 设置表情信息提供者
        easeUI.setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {

            @Override
            public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                // Each lookup flattens every emojicon group into one list and scans it for an
                // exact identity code, returning null when nothing matches, so the cost grows with
                // the total emojicon count.
                List<EaseEmojiconGroupEntity> data = EmojiconProvider.getEmojiconGroups();
                List<EaseEmojicon> emojiconList = new ArrayList<>();
                for (EaseEmojiconGroupEntity entity : data) {
                    emojiconList.addAll(entity.getEmojiconList());
                }

                for (EaseEmojicon emojicon : emojiconList) {
                    if (emojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                        return emojicon;
                    }
                }
                return null;
            }

            @Override
            public Map<String, Object> getTextEmojiconMapping() {
                // No text-to-emojicon mapping is supplied.
                return null;
            }
        });

        // 设置通知信息提供者
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return R.mipmap.launcher_ic;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // The ticker starts as the message digest. For text messages, a decoded pattern is
                // replaced through replaceAll, which treats it as a regular expression.
                String ticker = EaseCommonUtils.getMessageDigest(message, appContext);
                if (message.getType() == EMMessage.Type.TXT) {
                    ticker = ticker.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                // getUser2 returns a placeholder rather than null for unknown senders. An
                // @-mention shows only the formatted at-you string without the ticker; otherwise
                // the result is the nickname, a decoded separator and the ticker.
                EaseUser user = getUser2(message.getFrom());
                if (user != null) {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(appContext.getString(R.string.at_your_in_group), user.getNickname());
                    }
                    return user.getNickname() + StringDecoder.decode("", "") + ticker;
                } else {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(appContext.getString(R.string.at_your_in_group), message.getFrom());
                    }
                    return message.getFrom() + StringDecoder.decode("", "") + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // Routing by sender id: system message ids open IMSystemMsgActivity, the
                // communique and dynamic-message ids open their own screens, and every other
                // sender opens ChatActivity.
                if (EaseConstant.getSysMsgIds().contains(message.getFrom())) {
                    return IMSystemMsgActivity.createIntent(appContext, StringDecoder.decode("", ""), message.getFrom());
                } else if (EaseConstant.SYSMSG.communique.id.equals(message.getFrom())) {
                    // 进入系统消息界面
                    return new Intent(appContext, SystemMessageActivity.class);
                } else if (EaseConstant.SYSMSG.dynamicmsg.id.equals(message.getFrom())) {
                    // 进入动态消息界面
                    return new Intent(appContext, DynamicMessageActivity.class);
                } else {
                    Intent intent = new Intent(appContext, ChatActivity.class);

                    // With either suppression flag set, the intent carries no conversation extras.
                    if (chatSuppressed || suppressChatExtras) {
                        return intent;
                    }
                    // Extras carry the conversation id and a chat-type code: the sender id with 1
                    // for one-to-one chats, and the recipient id with 2 for group chats or 3 for
                    // any other type.
                    EMMessage.ChatType chatType = message.getChatType();
                    if (chatType == EMMessage.ChatType.Chat) {
                        intent.putExtra(StringDecoder.decode("", ""), message.getFrom());
                        intent.putExtra(StringDecoder.decode("", ""), 1);
                    } else {
                        intent.putExtra(StringDecoder.decode("", ""), message.getTo());
                        if (chatType == EMMessage.ChatType.GroupChat) {
                            intent.putExtra(StringDecoder.decode("", ""), 2);
                        } else {
                            intent.putExtra(StringDecoder.decode("", ""), 3);
                        }
                    }
                    return intent;
                }
            }
        });
    }

    /**
     * 不在聊天页面时解析消息携带的JSON数据
     * @param noticeType 通知类型
     * @param from 来源
     * @param privData JSON数据
     */
    public void handleCustomJson(String noticeType, String from, String privData) {
        // Returns at once while a chat page is on top. Otherwise privData is parsed as a JSON
        // object and two decoded fields are read; malformed JSON only prints a stack trace.
        boolean chatActivity = checkIsChatActivity();
        if (chatActivity) {
            return;
        }
        try {
            JSONObject dataObject = new JSONObject(privData);
            dataObject.optString(StringDecoder.decode("", ""));
            dataObject.optString(StringDecoder.decode("", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查当前是否在聊天页面，结果未使用
     */
    public void checkActivityForeground(String noticeType, String from, String privData) {
        checkIsChatActivity();
    }

    /**
     * 注册消息事件监听器
     * <p>
     * 处理各种类型的IM消息，包括命令消息、普通消息、撤回消息等
     * </p>
     */
    public void setupMessageListener() {
        // Creates the listener object, stores it in messageListener and adds it to the chat
        // manager at the end of this method.
        messageListener = new EMMessageListener() {
            // Each message passes through sender profile refresh, routing by source, custom-event
            // and notice handling, then do-not-bother filtering and alerts. One decoded EventBus
            // string is posted after the loop, even for an empty batch.
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMMessage.ChatType chatType = message.getChatType();
                    String from;
                    if (chatType != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                        from = message.getFrom();
                    } else {
                        from = message.getFrom();
                    }

                    // 用消息扩展属性中的昵称和头像更新发送者信息
                    if (!TextUtils.isEmpty(from)) {
                        // Nickname and avatar come from decoded extension attributes and may be
                        // null.
                        String nickname = message.getStringAttribute(StringDecoder.decode("", ""), null);
                        String avatar = message.getStringAttribute(StringDecoder.decode("", ""), null);
                        EaseUser user = getUserCache().get(from);
                        // A cached user with a nickname is updated only where the message differs.
                        // A non-empty new avatar always wins, while a non-empty new nickname is
                        // applied only when the user has no remark name. Example: cached nickname
                        // N1 with remark R keeps N1 when N2 arrives.
                        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
                            boolean isUpdate = false;
                            if (!TextUtils.isEmpty(avatar) && !avatar.equals(user.getAvatar())) {
                                user.setAvatar(avatar);
                                isUpdate = true;
                            }
                            if (!TextUtils.isEmpty(nickname) && TextUtils.isEmpty(user.getRemark_name()) && !nickname.equals(user.getNickname())) {
                                user.setNickname(nickname);
                                isUpdate = true;
                            }
                            // addUserToCache persists the change to ImSettings as well as to
                            // memory, so it happens only when something changed.
                            if (isUpdate) {
                                addUserToCache(user);
                            }
                        } else {
                            // 无本地用户时新建
                            user = new EaseUser(from);
                            // A user missing from the cache, or cached without a nickname, is
                            // replaced by a new entry holding only these attributes, stored as
                            // null when absent.
                            user.setAvatar(avatar);
                            user.setNickname(nickname);
                            addUserToCache(user);
                        }
                    }

                    EMLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + message.toString());
                    // Messages from system ids post a decoded string suffixed with the sender id.
                    if (EaseConstant.getSysMsgIds().contains(message.getFrom())) {
                        EventBus.getDefault().post(StringDecoder.decode("", "") + message.getFrom());
                        // For one system sender, the extension map is round-tripped through Gson
                        // into SysMsgBean. Only types 100, 99 and 98 are tagged with the current
                        // member id and posted sticky, so subscribers that register later still
                        // receive the latest such event.
                        if (message.getFrom().equals(EaseConstant.SYSMSG.sendoutmsg.id)) {
                            Gson gson = new Gson();
                            String content = gson.toJson(message.ext());
                            SysMsgBean systemMsgBean = gson.fromJson(content, SysMsgBean.class);
                            if (systemMsgBean != null && (
                                    systemMsgBean.getType() == 100
                                            || systemMsgBean.getType() == 99
                                            || systemMsgBean.getType() == 98)) {
                                systemMsgBean.setUid(UserInfoManager.getInstance().getMember().getId());
                                EventBus.getDefault().postSticky(systemMsgBean);
                            }

                        }
                        // A system message raises a notification that opens IMSystemMsgActivity
                        // unless the top activity's local class name contains ChatActivity's
                        // simple name. With the app in the background it always notifies.
                        ActivityMonitor.ActivityStack state = ActivityMonitor.activityStack;
                        if (state.getState().isForeground()) {
                            Activity a = state.getState().getTopActivity();
                            if (!a.getLocalClassName().contains(ChatActivity.class.getSimpleName())) {
                                String content = EaseCommonUtils.getMessageDigest(message, appContext);
                                Intent i = IMSystemMsgActivity.createIntent(appContext, StringDecoder.decode("", ""), message.getFrom());
                                getNotifier2().handleMessage(message, null, content, i);
                            }
                        } else {
                            String content = EaseCommonUtils.getMessageDigest(message, appContext);
                            Intent i = IMSystemMsgActivity.createIntent(appContext, StringDecoder.decode("", ""), message.getFrom());
                            getNotifier2().handleMessage(message, null, content, i);
                        }
                    } else if (EaseConstant.SYSMSG.secretmsg.id.equals(message.getFrom())) {
                        // Secret-message senders post a string joining decoded text, the sender id
                        // and a nickname attribute; a missing nickname is concatenated as the text
                        // null.
                        String nickName = message.getStringAttribute(StringDecoder.decode("", ""), null);
                        String msg = StringDecoder.decode("", "") + message.getFrom()
                                + StringDecoder.decode("", "") + nickName;
                        EventBus.getDefault().post(msg);
                    } else if (message.getChatType() == EMMessage.ChatType.Chat) {
                        // Other one-to-one messages go to MessageRouter; group and chat-room
                        // messages from ordinary senders take no routing step here.
                        MessageRouter.INSTANCE.route(message);
                    }

                    // 接收自定义消息
                    if (message.getBody() instanceof EMCustomMessageBody) {
                        // Separately from routing, a custom body whose event and one param match
                        // decoded values posts a decoded event. A missing param yields null, so
                        // the equals test simply fails.
                        EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
                        String cmd = customBody.event();
                        Map<String, String> customExts = customBody.getParams();
                        if (StringDecoder.decode("", "").equals(cmd)) {
                            if (StringDecoder.decode("", "").equals(customExts.get(StringDecoder.decode("", "")))) {
                                EventBus.getDefault().post(StringDecoder.decode("", ""));
                            }
                        }
                    }

                    // A non-empty notice-type attribute passes the notice sender and private data
                    // to handleCustomJson; the empty default skips it.
                    String noticeType = message.getStringAttribute(StringDecoder.decode("", ""), "");
                    if (!("").equals(noticeType)) {
                        String noticeFrom = message.getStringAttribute(StringDecoder.decode("", ""), "");
                        String privData = message.getStringAttribute(StringDecoder.decode("", ""), "");
                        handleCustomJson(noticeType, noticeFrom, privData);
                    }

                    // 免打扰的会话不提示
                    String nochatIds = PreferenceManager.getInstance().getNoBotherChatListJson();
                    // The do-not-bother list is the raw JSON string from PreferenceManager,
                    // searched with String.contains, so any substring match mutes. Groups match by
                    // recipient and one-to-one chats by sender; other chat types are never muted
                    // here, and the string must be non-null.
                    boolean canSendFeedback = true;
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        canSendFeedback = !nochatIds.contains(message.getTo());
                    } else if (message.getChatType() == EMMessage.ChatType.Chat) {
                        canSendFeedback = !nochatIds.contains(message.getFrom());
                    }

                    // 统一新消息提示与震动处理
                    if (canSendFeedback) {
                        // Alerts follow the same foreground rule as system messages: sound,
                        // vibration and a notification fire unless a ChatActivity is on top.
                        ActivityMonitor.ActivityStack state = ActivityMonitor.activityStack;
                        if (state.getState().isForeground()) {
                            Activity a = state.getState().getTopActivity();
                            if (!a.getLocalClassName().contains(ChatActivity.class.getSimpleName())) {
                                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                                getNotifier2().notify(message);
                            }
                        } else {
                            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);

                            getNotifier2().notify(message);
                        }
                    }
                }

                EventBus.getDefault().post(StringDecoder.decode("", ""));
            }

            // Each command action is a JSON text. A break on the two decoded actions and a return
            // on a null parse both skip every later command in the same batch.
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                    // The body is cast to EMCmdMessageBody without a type check, so a non-command
                    // body throws ClassCastException.
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();
                    EMLog.d(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), action, message.toString()));
                    // 这两种action结束处理剩余的命令消息
                    if (action.equals(StringDecoder.decode("", ""))
                            || action.equals(StringDecoder.decode("", ""))) {
                        break;
                    }
                    CmdMessageBean cmdBean = new Gson().fromJson(action, CmdMessageBean.class);
                    // Gson returns null for empty input, and this return ends the whole batch
                    // rather than skipping one message.
                    if (cmdBean == null) {
                        return;
                    }
                    // The type field must be a numeric string, or Integer.parseInt throws. Unknown
                    // types and 102, 103 and 105 do nothing.
                    int type = Integer.parseInt(cmdBean.getType());

                    switch (type) {
                        case 101:
                            // 好友申请：未读数加一并发出通知
                            String memberId = UserInfoManager.getInstance().getMember().getId() + "";
                            // The count is a per-member preference under a decoded prefix plus the
                            // member id, read with an Integer cast and default 0; a stored 3
                            // becomes 4. A decoded event is then posted and a notification opens
                            // ApplyActivity.
                            int num = (Integer) PrefsHelper.getValue(App.getContext(), StringDecoder.decode("", "") + memberId, 0);
                            PrefsHelper.putValue(App.getContext(), StringDecoder.decode("", "") + memberId, num + 1);
                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                            getNotifier2().handleMessage(message, null, StringDecoder.decode("", ""), new Intent(appContext, ApplyActivity.class));
                            break;
                        case 102:
                            break;
                        case 103:
                            break;
                        case 104:
                            // Type 104 reparses the same action as PraiseCmdMsgBean and posts its
                            // data with cancelPraise set to true.
                            CirclePraiseBean praiseBean = new Gson().fromJson(action, PraiseCmdMsgBean.class).getData();
                            praiseBean.setCancelPraise(true);
                            EventBus.getDefault().post(praiseBean);
                            break;
                        case 105:
                            break;
                        case 106:
                            // Type 106 posts the whole parsed DynamicCmdMsgBean.
                            DynamicCmdMsgBean preBean = new Gson().fromJson(action, DynamicCmdMsgBean.class);
                            EventBus.getDefault().post(preBean);
                            break;
                        case 200:
                            MemberBean member = UserInfoManager.getInstance().getMember();
                            Gson gson = new Gson();
                            // Type 200 reads the action as a flat string map. The decoded id key
                            // must be present, since equals is called on its value, and nothing
                            // happens unless it equals the current member's id.
                            Map<String, String> params = gson.fromJson(action, new TypeToken<Map<String, String>>() {}.getType());
                            String id = params.get(StringDecoder.decode("", ""));
                            String nick = params.get(StringDecoder.decode("", ""));
                            if (id.equals(member.getId())) {
                                String to;
                                // The notice is placed in the group conversation for group
                                // messages and in the sender's conversation otherwise.
                                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                                    to = message.getTo();
                                } else {
                                    to = message.getFrom();
                                }
                                String type1 = params.get(StringDecoder.decode("", ""));
                                // A decoded type param picks which of two decoded events the saved
                                // notice carries; all params become its attributes through
                                // saveCmdMessage.
                                if (StringDecoder.decode("", "").equals(type1)) {
                                    saveCmdMessage(StringDecoder.decode("", ""), params, to, message.getChatType());
                                } else {
                                    saveCmdMessage(StringDecoder.decode("", ""), params, to, message.getChatType());
                                }
                            }
                            break;
                        default:
                    }
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + change);
            }

            // Read and delivery acks are not handled.
            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {}

            // For each recalled message, a pending group @-mention for that group is cleared, then
            // a local text notice is saved into the same conversation.
            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                for (EMMessage msg : messages) {
                    if (msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)) {
                        EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                    }
                    // 本地插入一条撤回提示
                    EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    EMTextMessageBody txtBody = null;
                    // The name in the notice falls back from the cached nickname to the nickname
                    // attribute and then to the sender id.
                    EaseUser user = getUserCache().get(msg.getFrom());
                    if (user != null) {
                        txtBody = new EMTextMessageBody(String.format(appContext.getString(R.string.msg_recall_by_user), user.getNickname()));
                    } else {
                        String nickName = msg.getStringAttribute(StringDecoder.decode("", ""), null);
                        if (!TextUtils.isEmpty(nickName)) {
                            txtBody = new EMTextMessageBody(String.format(appContext.getString(R.string.msg_recall_by_user),
                                    msg.getStringAttribute(StringDecoder.decode("", ""), null)));
                        } else {
                            txtBody = new EMTextMessageBody(String.format(appContext.getString(R.string.msg_recall_by_user), msg.getFrom()));
                        }
                    }
                    msgNotification.addBody(txtBody);
                    msgNotification.setFrom(msg.getFrom());
                    msgNotification.setTo(msg.getTo());
                    // The notice is marked read and stamped with the recalled message's time for
                    // both server and local time, keeping it at that point in the conversation's
                    // time order.
                    msgNotification.setUnread(false);
                    msgNotification.setMsgTime(msg.getMsgTime());
                    msgNotification.setLocalTime(msg.getMsgTime());
                    msgNotification.setChatType(msg.getChatType());
                    // A decoded boolean attribute is set true and the status is set to SUCCESS
                    // before the notice is saved locally.
                    msgNotification.setAttribute(StringDecoder.decode("", ""), true);
                    msgNotification.setStatus(EMMessage.Status.SUCCESS);
                    EMClient.getInstance().chatManager().saveMessage(msgNotification);
                }
            }

            // Group read acks are handed to MessageListeners together with this listener, and the
            // update callback unregisters it there.
            @Override
            public void onGroupMessageRead(List groupMessageReadAcks) {
                MessageListeners.registerListener(this, groupMessageReadAcks);
            }

            @Override
            public void onReadAckForGroupMessageUpdated() {
                MessageListeners.unregisterListener(this);
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 获取当前用户资料管理器
     *
     * @return 用户资料管理器
     */
    public UserProfileManager getUserInfoManager() {
        // Lazy creation without locking; the same instance is reused after logout, since
        // clearUserData only calls its logout.
        if (userInfoManager == null) {
            userInfoManager = new UserProfileManager();
        }

        return userInfoManager;
    }

    public void runInBackground(Runnable r) {
        // Tasks run on the shared cached pool, which reuses idle threads and creates new ones as
        // needed.
        executor.execute(r);
    }

    /**
     * 设置当前用户ID
     *
     * @param username 当前用户ID
     */
    public void setCurrentUserId(String username) {
        // Stores the id in memory and through ImSettings, so getCurrentUserIdLazy can reload it
        // whenever the field is null.
        this.currentUserId = username;
        imSettings.saveCurrentUserId(username);
    }

    /**
     * 更新用户昵称
     * <p>
     * 异步更新用户在IM系统中的昵称
     * </p>
     *
     * @param nick 新的用户昵称
     */
    public void updateUserNick(final String nick) {
        // Empty names are ignored. The local profile is updated at once, and the SDK update runs
        // on a new thread; its errors are only printed.
        if (TextUtils.isEmpty(nick)) {
            return;
        }
        getUserInfoManager().setNickname2(nick);
        new Thread(() -> updateNickname(nick)).start();
    }

    /**
     * 更新IM系统中的用户昵称
     *
     * @param nick 新的用户昵称
     */
    public static void updateNickname(String nick) {
        // Every exception, unchecked ones included, is caught and printed, so the caller never
        // sees a failure.
        try {
            EMClient.getInstance().updateCurrentUserNick(nick);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前登录用户ID，未缓存时从本地加载
     *
     * @return 当前登录用户ID
     */
    public String getCurrentUserIdLazy() {
        // A null field is filled from ImSettings; if the stored value is also null, the load is
        // repeated on the next call.
        if (currentUserId == null) {
            currentUserId = imSettings.loadCurrentUserId();
        }
        return currentUserId;
    }

    /**
     * 判断用户是否已登录
     *
     * @return true表示已登录，false表示未登录
     */
    public boolean isLoggedIn() {
        // Delegates to EMClient.isLoggedInBefore. The fetches check it after their server calls
        // and treat a false result as a failed sync.
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 退出登录
     * <p>
     * 退出IM登录，完成后清理用户数据并在主线程回调
     * </p>
     *
     * @param unbindDeviceToken 是否解绑设备
     * @param callback 退出完成后的回调
     */
    public void logout2(final boolean unbindDeviceToken, final EMCallBack callback) {
        // onLogoutDone is an empty hook that runs before the SDK logout starts.
        onLogoutDone();
        Log.d(TAG, StringDecoder.decode("", "") + unbindDeviceToken);

        // Both success and error clear local user data before the caller hears back, so local
        // state is reset even when the server logout fails. Callback calls are reposted to the
        // main looper, and progress is only forwarded without clearing anything.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                clearUserData();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess());
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onProgress(progress, status));
                }
            }

            @Override
            public void onError(int code, String error) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                clearUserData();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onError(code, error));
                }
            }
        });
    }

    /**
     * Empty hook called at the start of logout2.
     */
    public void onLogoutDone() {
    }

    /**
     * 添加监听器到好友设置监听器集合
     *
     * @param listener 要添加的设置监听器
     */
    public void addFriendSettingListener(SettingListener listener) {
        // Null is ignored, and a listener already present by equals is not added twice. The list
        // is null until setupListeners runs, so calling this earlier throws.
        if (listener == null) {
            return;
        }

        if (!friendSettingListeners.contains(listener)) {
            friendSettingListeners.add(listener);
        }
    }

    /**
     * 移除好友设置监听器
     *
     * @param listener 要移除的设置监听器
     */
    public void removeFriendSettingListener(SettingListener listener) {
        // Null is ignored. Because adding skips duplicates, one remove takes the listener out
        // completely.
        if (listener == null) {
            return;
        }

        if (friendSettingListeners.contains(listener)) {
            friendSettingListeners.remove(listener);
        }
    }

    /**
     * 通知好友设置监听器集合（群组同步结果）
     *
     * @param loaded 是否同步成功
     */
    public void notifyFriendSettingListeners(boolean loaded) {
        // Called from the group-fetch worker thread. Listeners must not add or remove friend
        // listeners inside onChanged, since ArrayList iteration would then throw
        // ConcurrentModificationException.
        for (SettingListener listener : friendSettingListeners) {
            listener.onChanged(loaded);
        }
    }

    /**
     * 添加黑名单设置监听器
     *
     * @param listener 要添加的设置监听器
     */
    public void addBlackSettingListener(SettingListener listener) {
        // Same rules as the friend list: null ignored, duplicates skipped, and setupListeners must
        // have created the list.
        if (listener == null) {
            return;
        }

        if (!blackSettingListeners.contains(listener)) {
            blackSettingListeners.add(listener);
        }
    }

    /**
     * 移除黑名单设置监听器
     *
     * @param listener 要移除的设置监听器
     */
    public void removeBlackSettingListener(SettingListener listener) {
        // Null is ignored; one remove suffices because adding skips duplicates.
        if (listener == null) {
            return;
        }

        if (blackSettingListeners.contains(listener)) {
            blackSettingListeners.remove(listener);
        }
    }

    /**
     * 通知所有黑名单设置监听器
     *
     * @param loaded true表示黑名单已加载，false表示未加载
     */
    public void notifyBlackSettingListeners(boolean loaded) {
        // Called from the black-list fetch thread, so listeners must not change this list while it
        // is being iterated.
        for (SettingListener listener : blackSettingListeners) {
            listener.onChanged(loaded);
        }
    }

    /**
     * 添加监听器到群组设置监听器集合
     *
     * @param listener 要添加的设置监听器
     */
    public void addGroupSettingListener(SettingListener listener) {
        // Same rules as the other lists: null ignored, duplicates skipped, and setupListeners must
        // have created the list.
        if (listener == null) {
            return;
        }

        if (!groupSettingListeners.contains(listener)) {
            groupSettingListeners.add(listener);
        }
    }

    /**
     * 移除群组设置监听器
     *
     * @param listener 要移除的设置监听器
     */
    public void removeGroupSettingListener(SettingListener listener) {
        // Null is ignored; one remove suffices because adding skips duplicates.
        if (listener == null) {
            return;
        }

        if (groupSettingListeners.contains(listener)) {
            groupSettingListeners.remove(listener);
        }
    }

    /**
     * 通知群组设置监听器集合（联系人同步结果）
     *
     * @param loaded 是否同步成功
     */
    public void notifyGroupSettingListeners(boolean loaded) {
        // Called from the contact-fetch worker thread, so listeners must not change this list
        // while it is being iterated.
        for (SettingListener listener : groupSettingListeners) {
            listener.onChanged(loaded);
        }
    }

    /**
     * 群组是否正在加载
     */
    public boolean isGroupsLoading() {
        return groupsLoading;
    }

    /**
     * 群组是否已同步
     */
    public boolean isSoundOn() {
        return soundOn;
    }

    /**
     * 联系人是否正在加载
     */
    public boolean isContactsLoading() {
        return contactsLoading;
    }

    /**
     * 联系人是否已同步
     */
    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * 黑名单是否已同步
     */
    public boolean isVibrateOn() {
        return vibrateOn;
    }

    /**
     * 黑名单是否正在加载
     */
    public boolean isBlackListLoading() {
        return blackListLoading;
    }

    /**
     * 获取群组详细信息并保存到本地
     *
     * @param groupId 群ID
     */
    public final void fetchGroupInfo(String groupId) {
        // Asynchronous request with an empty second argument. On success the response becomes an
        // EaseGroup keyed by its numeric id as a string, is stored through saveGroup and a decoded
        // event is posted. Errors are ignored, so the stored group is simply not refreshed.
        GroupApi.getInstance().getGroupInfo(groupId, "", new ResponseCallback<GroupInfoBean>() {
            @Override
            public void onSuccess(GroupInfoBean bean) {
                EaseGroup groupData = new EaseGroup("" + bean.getId(), bean.getGroupid(), bean.getHead_image(), bean.getGroup_name(), bean.getMember_id());
                ChatSessionManager.getInstance().saveGroup(groupData);
                EventBus.getDefault().post(StringDecoder.decode("", ""));
            }

            @Override
            public void onError(ApiException3 exception) {}
        });
    }

    /**
     * 从服务器同步已加入的群组
     *
     * @param callback 同步结果回调
     */
    public synchronized void fetchJoinedGroups(final EMCallBack callback) {
        // 确保只加载一次
        if (groupsLoading) {
            return;
        }

        // The method is synchronized, so the check and set happen under one lock for concurrent
        // callers; the worker thread clears the flag later without that lock.
        groupsLoading = true;

        new Thread() {
            @Override
            public void run() {
                try {
                    // The returned group list is not read here; success only marks groups as
                    // synced in ImSettings and in soundOn. If the user logged out during the
                    // request, listeners get false and the callback is not called.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    if (!isLoggedIn()) {
                        soundOn = false;
                        groupsLoading = false;
                        notifyFriendSettingListeners(false);
                        return;
                    }
                    imSettings.setGroupsLoaded(true);
                    soundOn = true;
                    groupsLoading = false;
                    notifyFriendSettingListeners(true);

                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (HyphenateException e) {
                    // On HyphenateException, groups are marked unsynced, listeners get false and
                    // the callback receives the SDK error code and text.
                    imSettings.setGroupsLoaded(false);
                    soundOn = false;
                    groupsLoading = false;
                    notifyFriendSettingListeners(false);

                    if (callback != null) {
                        callback.onError(e.getErrorCode(), e.toString());
                    }
                }
            }
        }.start();
    }

    /**
     * 从服务器同步联系人
     *
     * @param callback 联系人加载结果的回调
     */
    public void fetchContacts(final EMValueCallBack<List<String>> callback) {
        // Returns at once while a contact fetch is running; the caller's callback is then never
        // called.
        if (contactsLoading) {
            return;
        }

        contactsLoading = true;

        new Thread() {
            @Override
            public void run() {
                try {
                    // Both server calls run on the worker thread. Ids the current user holds on
                    // other platforms are added to the contact id list.
                    List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    List<String> selfUsernames = EMClient.getInstance().contactManager().getSelfIdsOnOtherPlatform();
                    if (!isLoggedIn()) {
                        speakerOn = false;
                        contactsLoading = false;
                        notifyGroupSettingListeners(false);

                        return;
                    }

                    if (selfUsernames.size() > 0) {
                        usernames.addAll(selfUsernames);
                    }
                    // Each id becomes a bare EaseUser with only its initial letter set. The memory
                    // cache is cleared and refilled with them, and a new ContactHelper saves them.
                    // Example: cache {A with nickname} and server ids [A, B] leave {A bare, B
                    // bare} until profiles arrive.
                    Map<String, EaseUser> users = new HashMap<>();
                    for (String username : usernames) {
                        EaseUser user = new EaseUser(username);
                        EaseCommonUtils.setUserInitialLetter(user);
                        users.put(username, user);
                    }

                    getUserCache().clear();
                    getUserCache().putAll(users);

                    new ContactHelper(appContext).saveContacts(new ArrayList<EaseUser>(users.values()));

                    // Synced state is recorded before profile loading starts, so listeners hear
                    // true even if profile loading fails later.
                    imSettings.setContactsLoaded(true);
                    EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    speakerOn = true;
                    contactsLoading = false;
                    notifyGroupSettingListeners(true);

                    // Profiles for the same ids load asynchronously. Success merges them through
                    // updateUserCache and has UserProfileManager notify its own observers, while
                    // errors are ignored.
                    getUserInfoManager().fetchUsers(usernames, new EMValueCallBack<List<EaseUser>>() {
                        @Override
                        public void onSuccess(List<EaseUser> value) {
                            updateUserCache(value);
                            getUserInfoManager().notifyUpdate(true);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {

                        }
                    });
                    // The callback receives the id list including other-platform ids, possibly
                    // before any profiles have arrived.
                    if (callback != null) {
                        callback.onSuccess(usernames);
                    }
                } catch (HyphenateException e) {
                    // On failure the cache is left as it was; contacts are marked unsynced and
                    // listeners get false.
                    imSettings.setContactsLoaded(false);
                    speakerOn = false;
                    contactsLoading = false;
                    notifyGroupSettingListeners(false);

                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e.getErrorCode(), e.toString());
                    }
                }
            }
        }.start();
    }

    /**
     * 从服务器同步黑名单
     *
     * @param callback 黑名单加载结果的回调
     */
    public void fetchBlackList(final EMValueCallBack<List<String>> callback) {
        // Same pattern as the contact fetch, but only the synced state is recorded; the black-list
        // ids go to the callback and are not cached here.
        if (blackListLoading) {
            return;
        }

        blackListLoading = true;

        new Thread() {
            @Override
            public void run() {
                try {
                    List<String> usernames = EMClient.getInstance().contactManager().getBlackListFromServer();
                    // A logout during the request turns the result into false for listeners, and
                    // the callback is not called on this path.
                    if (!isLoggedIn()) {
                        vibrateOn = false;
                        blackListLoading = false;
                        notifyBlackSettingListeners(false);

                        return;
                    }
                    imSettings.setBlackListLoaded(true);
                    vibrateOn = true;
                    blackListLoading = false;
                    notifyBlackSettingListeners(true);

                    if (callback != null) {
                        callback.onSuccess(usernames);
                    }
                } catch (HyphenateException e) {
                    imSettings.setBlackListLoaded(false);
                    vibrateOn = false;
                    blackListLoading = false;

                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e.getErrorCode(), e.toString());
                    }
                }
            }
        }.start();
    }

    /**
     * 注册群组、联系人和多设备监听器（只注册一次）
     */
    public void registerListeners() {
        // Registers one instance of each inner listener class; they read this manager's DAOs and
        // appContext, so init2 must have set those.
        if (!listenersRegistered) {
            EMClient.getInstance().groupManager().addGroupChangeListener(new GroupEventListener());
            EMClient.getInstance().contactManager().setContactListener(new ContactEventListener());
            EMClient.getInstance().addMultiDeviceListener(new MultiDeviceListener());
            listenersRegistered = true;
        }
    }

    /**
     * 获取通知器
     *
     * @return EaseUI中的通知器实例
     */
    public EaseNotifier getNotifier2() {
        // Requires easeUI from init2; every alert in this class goes through this notifier.
        return easeUI.getNotifier();
    }

    /**
     * 添加Activity到Activity栈中
     *
     * @param activity 要添加的Activity
     */
    public void pushActivity(Activity activity) {
        easeUI.pushActivity(activity);
    }

    /**
     * 从Activity栈中移除指定的Activity
     *
     * @param activity 要移除的Activity
     */
    public void popActivity(Activity activity) {
        easeUI.popActivity(activity);
    }

    /**
     * 记录错误日志并弹出提示
     *
     * @param message 提示内容
     */
    public void logErrorAndToast(String message) {
        // Logs at error level, then shows the same text through showToastOnMain, which may queue
        // it until a handler exists.
        Log.e(TAG, StringDecoder.decode("", "") + message);
        showToastOnMain(message);
    }

    /**
     * 保存邀请消息，增加未读数并提示
     * @param msg 邀请消息
     */
    public final void notifyInvite(InviteMessage msg) {
        // Creates the DAO on demand so group callbacks still work before initDaos. Each call saves
        // one invite, adds exactly one to the unread count and plays the alert with no message.
        if (inviteMessageDao == null) {
            inviteMessageDao = new InviteMessageDao(appContext);
        }
        inviteMessageDao.saveInvite(msg);
        inviteMessageDao.addUnreadCount(1);
        // 提示有新消息
        getNotifier2().vibrateAndPlayTone(null);
    }

    /**
     * 群组事件监听器
     * <p>
     * 监听群组变化事件，包括申请加入、邀请、成员变化等
     * </p>
     */
    public class GroupEventListener implements EMGroupChangeListener {

        /**
         * Any earlier invite stored under this group id is removed, so one entry remains; the new
         * invite is saved and counted, and group details are fetched so getGroupById can find the
         * group later.
         */
        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
            // 删除旧的邀请记录防止重复
            InviteMessageDao dao = new InviteMessageDao(appContext);
            dao.deleteInvite(groupId);

            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setReason(reason);
            msg.setInviter(inviter);
            showToastOnMain(StringDecoder.decode("", "") + groupName);
            msg.setEventType(InviteMessage.InviteEventType.GROUPINVITATION);
            notifyInvite(msg);
            fetchGroupInfo(groupId);
        }

        /**
         * Auto-accepted invitations only refresh the stored group; no invite entry is written.
         */
        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
            // 更新本地群信息
            fetchGroupInfo(groupId);
        }

        /**
         * The old invite is deleted even when the group is unknown. Only a group found by id in
         * the SDK's local group list produces a declined entry, a toast and a decoded event.
         */
        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {
            InviteMessageDao dao = new InviteMessageDao(appContext);
            dao.deleteInvite(groupId);
            EMGroup group = null;
            List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
            for (EMGroup g : groups) {
                if (g.getGroupId().equals(groupId)) {
                    group = g;
                    break;
                }
            }

            if (group == null) {
                return;
            }
            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(group.getGroupName());
            msg.setReason(reason);
            msg.setInviter(invitee);
            showToastOnMain(invitee + StringDecoder.decode("", "") + group.getGroupName());
            msg.setEventType(InviteMessage.InviteEventType.GROUPINVITATION_DECLINED);
            notifyInvite(msg);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
        }

        /**
         * Same lookup as the decline path. For a known group, the accepted entry is saved, a
         * decoded event is posted and an HttpClient2 cache entry keyed by a decoded prefix plus
         * the member id is removed.
         */
        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
            InviteMessageDao dao = new InviteMessageDao(appContext);
            dao.deleteInvite(groupId);

            EMGroup group = null;
            List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
            boolean hasGroup = false;
            for (EMGroup g : groups) {
                if (g.getGroupId().equals(groupId)) {
                    hasGroup = true;
                    group = g;
                    break;
                }
            }

            if (!hasGroup) {
                return;
            }
            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(group == null ? groupId : group.getGroupName());
            msg.setReason(reason);
            msg.setInviter(inviter);
            showToastOnMain(inviter + StringDecoder.decode("", "") + (group != null ? group.getGroupName() : groupId));
            msg.setEventType(InviteMessage.InviteEventType.GROUPINVITATION_ACCEPTED);
            notifyInvite(msg);

            EventBus.getDefault().post(StringDecoder.decode("", ""));
            HttpClient2.removeCache(StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().getId());
        }

        /**
         * Marks only the first stored join request matching the decoded group and member condition
         * with operate 1; any later matches keep their state.
         */
        @Override
        public void onMemberJoined(String groupId, String member) {
            showToastOnMain(StringDecoder.decode("", "") + member);
            // 将对应的入群申请标记为已处理
            List<GroupJoinApplyBean> beans = LitePal
                    .where(StringDecoder.decode("", ""), groupId, member)
                    .find(GroupJoinApplyBean.class);
            if (beans != null && !beans.isEmpty()) {
                beans.get(0).setOperate(1);
                beans.get(0).save();
            }
        }

        /**
         * Deletes every local member row for this group and member.
         */
        @Override
        public void onMemberExited(String groupId, String member) {
            showToastOnMain(StringDecoder.decode("", "") + member);
            LitePal.deleteAll(EaseGroupUser.class,
                    StringDecoder.decode("", ""), groupId, member);
        }

        /**
         * A destroyed group loses its stored join requests. The announcement event with flag 1 and
         * the cache removal only happen while the group row still exists locally, and the
         * EaseGroup row itself is kept here.
         */
        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            EventBus.getDefault().post(StringDecoder.decode("", ""));
            showToastOnMain(StringDecoder.decode("", "") + groupId);
            LitePal.deleteAll(GroupJoinApplyBean.class,
                    StringDecoder.decode("", ""), groupId);
            EaseGroup group = getGroupById(groupId);
            if (group != null) {
                String announcement = StringDecoder.decode("", "") + group.getGroupName() + StringDecoder.decode("", "");
                EventBus.getDefault().post(new AnnouncementEvent(announcement, groupId, 1));
                HttpClient2.removeCache(StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().getId());
            }
        }

        /**
         * Removal of the current user deletes the local group row and all of its member rows
         * before the post and the cache removal.
         */
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            LitePal.deleteAll(EaseGroup.class,
                    StringDecoder.decode("", ""), groupId);
            LitePal.deleteAll(EaseGroupUser.class,
                    StringDecoder.decode("", ""), groupId);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
            HttpClient2.removeCache(StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().getId());
            showToastOnMain(StringDecoder.decode("", "") + groupId);
        }

        /**
         * The announcement text is prefixed with the group name and posted with flag 0, only for
         * groups stored locally.
         */
        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {
            showToastOnMain(StringDecoder.decode("", "") + groupId);
            EaseGroup group = getGroupById(groupId);
            if (group != null) {
                String text = group.getGroupName() + StringDecoder.decode("", "") + announcement;
                EventBus.getDefault().post(new AnnouncementEvent(text, groupId, 0));
            }
        }

        /**
         * Shared-file changes only show a toast.
         */
        @Override
        public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
            showToastOnMain(StringDecoder.decode("", "") + groupId);
        }

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {
            showToastOnMain(StringDecoder.decode("", "") + groupId);
        }

        /**
         * Admin changes become local custom notices in the group conversation through
         * saveCmdMessage. The member's stored group nickname is used when a row exists, otherwise
         * the user id, along with the id and two decoded constant params.
         */
        @Override
        public void onAdminAdded(String groupId, String replicator) {
            showToastOnMain(StringDecoder.decode("", "") + replicator);
            EaseGroupUser user = LitePal.where(StringDecoder.decode("", ""), groupId, replicator)
                    .findFirst(EaseGroupUser.class);
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode("", ""), user != null ? user.getUserNickName() : replicator);
            params.put(StringDecoder.decode("", ""), replicator);
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ChatSessionManager.getInstance()
                    .saveCmdMessage(StringDecoder.decode("", ""), params, groupId, EMMessage.ChatType.GroupChat);
        }

        /**
         * Mirrors onAdminAdded with its own decoded constants.
         */
        @Override
        public void onAdminRemoved(String groupId, String replicator) {
            showToastOnMain(StringDecoder.decode("", "") + replicator);
            EaseGroupUser user = LitePal.where(StringDecoder.decode("", ""), groupId, replicator)
                    .findFirst(EaseGroupUser.class);
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode("", ""), user != null ? user.getUserNickName() : replicator);
            params.put(StringDecoder.decode("", ""), replicator);
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ChatSessionManager.getInstance()
                    .saveCmdMessage(StringDecoder.decode("", ""), params, groupId, EMMessage.ChatType.GroupChat);
        }

        /**
         * Owner changes only show a toast naming the new and old owners.
         */
        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
            showToastOnMain(StringDecoder.decode("", "") + newOwner + StringDecoder.decode("", "") + oldOwner);
        }

        /**
         * One toast lists every id, each followed by a decoded separator, then one local notice is
         * saved per id. Example: mutes [a, b] give one toast and two notices.
         */
        @Override
        public void onMuteListAdded(String groupId, final List<String> mutes, final long muteExpire) {
            StringBuilder sb = new StringBuilder();
            for (String u : mutes) {
                sb.append(u);
                sb.append(StringDecoder.decode("", ""));
            }
            showToastOnMain(StringDecoder.decode("", "") + sb.toString());
            for (String u : mutes) {
                EaseGroupUser user = LitePal.where(StringDecoder.decode("", ""), groupId, u)
                        .findFirst(EaseGroupUser.class);
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), user != null ? user.getUserNickName() : u);
                params.put(StringDecoder.decode("", ""), u);
                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ChatSessionManager.getInstance()
                        .saveCmdMessage(StringDecoder.decode("", ""), params, groupId, EMMessage.ChatType.GroupChat);
            }
        }

        /**
         * Same steps as onMuteListAdded for ids removed from the mute list.
         */
        @Override
        public void onMuteListRemoved(String groupId, final List<String> mutes) {
            StringBuilder sb = new StringBuilder();
            for (String u : mutes) {
                sb.append(u);
                sb.append(StringDecoder.decode("", ""));
            }
            showToastOnMain(StringDecoder.decode("", "") + sb.toString());
            for (String u : mutes) {
                EaseGroupUser user = LitePal.where(StringDecoder.decode("", ""), groupId, u)
                        .findFirst(EaseGroupUser.class);
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), user != null ? user.getUserNickName() : u);
                params.put(StringDecoder.decode("", ""), u);
                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ChatSessionManager.getInstance()
                        .saveCmdMessage(StringDecoder.decode("", ""), params, groupId, EMMessage.ChatType.GroupChat);
            }
        }

        /**
         * White-list changes only show a toast of the joined ids.
         */
        @Override
        public void onWhiteListAdded(String groupId, final List<String> whitelist) {
            StringBuilder sb = new StringBuilder();
            for (String u : whitelist) {
                sb.append(u);
                sb.append(StringDecoder.decode("", ""));
            }
            showToastOnMain(StringDecoder.decode("", "") + sb.toString());
        }

        @Override
        public void onWhiteListRemoved(String groupId, final List<String> whitelist) {
            StringBuilder sb = new StringBuilder();
            for (String u : whitelist) {
                sb.append(u);
                sb.append(StringDecoder.decode("", ""));
            }
            showToastOnMain(StringDecoder.decode("", "") + sb.toString());
        }

        @Override
        public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {
            showToastOnMain(StringDecoder.decode("", "") + isMuted);
        }

        /**
         * A join request is saved as an invite from the applicant, counted and announced, then
         * mirrored into GroupJoinApplyBean rows owned by the current member.
         */
        @Override
        public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {
            InviteMessage msg = new InviteMessage();
            msg.setFrom(applicant);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setReason(reason);
            showToastOnMain(applicant + StringDecoder.decode("", "") + groupId);
            msg.setEventType(InviteMessage.InviteEventType.BEAPPLYED);
            notifyInvite(msg);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
            // 保存入群申请数据
            String currentId = UserInfoManager.getInstance().getMember().getId();
            // An existing row matching group, current member, applicant and a decoded fourth value
            // only gets a new time.
            List<GroupJoinApplyBean> beans = LitePal
                    .where(StringDecoder.decode("", ""), groupId, currentId, applicant, StringDecoder.decode("", ""))
                    .find(GroupJoinApplyBean.class);
            if (beans != null && !beans.isEmpty()) {
                // 更新已有数据
                beans.get(0).setTime(System.currentTimeMillis());
                beans.get(0).save();
            } else {
                // 新增入群申请数据
                GroupJoinApplyBean bean = new GroupJoinApplyBean();
                bean.setUserId(currentId);
                bean.setGroupId(groupId);
                bean.setGroupName(groupName);
                bean.setOperate(0);
                bean.setTime(System.currentTimeMillis());
                // reason must be a JSON object of strings; three decoded keys supply the request
                // text, applicant name and avatar. operate starts at 0, and onMemberJoined later
                // sets 1.
                Map<String, String> params = new Gson().fromJson(reason, new TypeToken<Map<String, String>>() {}.getType());
                bean.setApplyer(applicant);
                bean.setReason(params.get(StringDecoder.decode("", "")));
                bean.setApplyerName(params.get(StringDecoder.decode("", "")));
                bean.setApplyerAvatar(params.get(StringDecoder.decode("", "")));
                bean.save();
                EventBus.getDefault().post(StringDecoder.decode("", ""));
            }
        }

        /**
         * Inserts a local received text message into the group conversation with a random id and
         * status SUCCESS, using reason as both sender and text prefix, then alerts, toasts and
         * posts a decoded event.
         */
        @Override
        public void onRequestToJoinAccepted(String groupId, String accepter, String reason) {
            String strChatJoinAccepted = appContext.getString(R.string.Agreed_to_your_group_chat_application);

            // 在本地插入一条群消息
            EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            msg.setChatType(EMMessage.ChatType.GroupChat);
            msg.setFrom(reason);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new EMTextMessageBody(reason + " " + strChatJoinAccepted));
            msg.setStatus(EMMessage.Status.SUCCESS);
            EMClient.getInstance().chatManager().saveMessage(msg);
            getNotifier2().vibrateAndPlayTone(msg);

            showToastOnMain(StringDecoder.decode("", "") + groupId);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String accepter, String applicant, String reason) {
            showToastOnMain(StringDecoder.decode("", "") + groupId);
        }
    }

    /**
     * Keeps the invite table, contact table, user cache and conversations in step with contact
     * events, with a toast and, for most events, a decoded EventBus post.
     */
    public class ContactEventListener implements EMContactListener {

        // 好友请求被同意
        @Override
        public void onFriendRequestAccepted(String username) {
            // Returns without recording anything when any stored invite already comes from this
            // user, whatever its type; otherwise one accepted entry is saved and counted.
            // inviteMessageDao must already be set by initDaos.
            for (InviteMessage inv : inviteMessageDao.getAllInvites()) {
                if (inv.getFrom().equals(username)) {
                    return;
                }
            }
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            showToastOnMain(username + StringDecoder.decode("", ""));

            msg.setEventType(InviteMessage.InviteEventType.BEAGREED);
            notifyInvite(msg);

            EventBus.getDefault().post(StringDecoder.decode("", ""));
        }

        // 好友请求被拒绝
        @Override
        public void onFriendRequestDeclined(String username) {
            // A declined request only shows a toast; no invite entry changes.
            showToastOnMain(username + StringDecoder.decode("", ""));
        }

        // 收到好友邀请
        @Override
        public void onContactInvited(String username, String reason) {
            // 删除该用户之前的好友邀请
            for (InviteMessage inv : inviteMessageDao.getAllInvites()) {
                // Only personal invites from this user, those with no group id, are deleted before
                // the new one is stored, so group invites under the same id remain.
                if (inv.getGroupId() == null && inv.getFrom().equals(username)) {
                    inviteMessageDao.deleteInvite(username);
                }
            }
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            showToastOnMain(username + StringDecoder.decode("", "") + reason);

            msg.setEventType(InviteMessage.InviteEventType.BEINVITEED);
            notifyInvite(msg);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
        }

        // 被对方删除
        @Override
        public void onContactDeleted(String username) {
            // Removes the user from the cache, the contact table and the invites, deletes its
            // conversation with a false flag, then posts and toasts.
            ChatSessionManager.getInstance().getUserCache().remove(username);
            contactDao.removeContact(username);
            inviteMessageDao.deleteInvite(username);
            EMClient.getInstance().chatManager().deleteConversation(username, false);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
            showToastOnMain(StringDecoder.decode("", "") + username);
        }

        @Override
        public void onContactAdded(String username) {
            // The contact row is written only for users not yet cached, but the cache entry is
            // always replaced by a bare user, which drops any cached nickname or avatar.
            Map<String, EaseUser> localUsers = getUserCache();
            Map<String, EaseUser> toAddUsers = new HashMap<>();
            EaseUser user = new EaseUser(username);
            if (!localUsers.containsKey(username)) {
                contactDao.saveContact(user);
            }
            toAddUsers.put(username, user);
            localUsers.putAll(toAddUsers);
            EventBus.getDefault().post(StringDecoder.decode("", ""));
            showToastOnMain(StringDecoder.decode("", "") + username);
        }

    }

    /**
     * 多设备事件监听器
     * <p>
     * 处理多设备间的好友关系、群组关系变化事件
     * </p>
     */
    public class MultiDeviceListener implements EMMultiDeviceListener {

        /**
         * Runs on the calling thread. Codes 2 and 5 remove the contact everywhere, 3 adds it, and
         * 3 through 6 also update or create an invite entry with the matching event type; other
         * codes are ignored.
         */
        @Override
        public void onContactEvent(int event, String target, String ext) {
            switch (event) {
                case 2: {
                    getUserCache().remove(target);
                    contactDao.removeContact(target);
                    inviteMessageDao.deleteInvite(target);
                    EMClient.getInstance().chatManager().deleteConversation(target, false);
                    EventBus.getDefault().post(StringDecoder.decode("", ""));
                    showToastOnMain(StringDecoder.decode("", ""));
                    break;
                }
                case 3: {
                    Map<String, EaseUser> localUsers = getUserCache();
                    EaseUser user = new EaseUser(target);
                    if (!localUsers.containsKey(target)) {
                        contactDao.saveContact(user);
                    }
                    localUsers.put(target, user);
                    updateContactInvite(target, "", InviteMessage.InviteEventType.MULTI_DEVICE_CONTACT_ACCEPT);
                    EventBus.getDefault().post(StringDecoder.decode("", ""));
                    showToastOnMain(StringDecoder.decode("", ""));
                    break;
                }
                case 4:
                    updateContactInvite(target, "", InviteMessage.InviteEventType.MULTI_DEVICE_CONTACT_DECLINE);
                    showToastOnMain(StringDecoder.decode("", ""));
                    break;
                case 5: {
                    updateContactInvite(target, "", InviteMessage.InviteEventType.MULTI_DEVICE_CONTACT_BAN);
                    showToastOnMain(StringDecoder.decode("", ""));
                    ChatSessionManager.getInstance().getUserCache().remove(target);
                    contactDao.removeContact(target);
                    inviteMessageDao.deleteInvite(target);
                    EMClient.getInstance().chatManager().deleteConversation(target, false);
                    EventBus.getDefault().post(StringDecoder.decode("", ""));
                    break;
                }
                case 6:
                    updateContactInvite(target, "", InviteMessage.InviteEventType.MULTI_DEVICE_CONTACT_ALLOW);
                    showToastOnMain(StringDecoder.decode("", ""));
                    break;
                default:
                    break;
            }
        }

        /**
         * Handling moves to the executor. Each handled code toasts and records one invite entry of
         * the matching type, and some also clear stored invites or post events. Codes that read
         * username.get(0) need a non-empty list, while code 18 tolerates a null or empty one.
         */
        @Override
        public void onGroupEvent(int event, String target, final List<String> username) {
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    switch (event) {
                        case 10:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_CREATE);
                            break;
                        case 11:
                            showToastOnMain(StringDecoder.decode("", ""));
                            // Codes 11, 13 and 14 first delete every stored invite for this group.
                            inviteMessageDao.deleteInvitesByGroup(target);
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_DESTROY);
                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                            break;
                        case 12:
                            showToastOnMain(StringDecoder.decode("", ""));
                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_JOIN);
                            break;
                        case 13:
                            showToastOnMain(StringDecoder.decode("", ""));
                            inviteMessageDao.deleteInvitesByGroup(target);
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_LEAVE);
                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                            break;
                        case 14:
                            showToastOnMain(StringDecoder.decode("", ""));
                            inviteMessageDao.deleteInvitesByGroup(target);
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_APPLY);
                            break;
                        case 15:
                            showToastOnMain(StringDecoder.decode("", ""));
                            // updateApplyState receives the group id and the first user id; code
                            // 16 does the same with a different recorded type.
                            inviteMessageDao.updateApplyState(target, username.get(0));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_APPLY_ACCEPT);
                            break;
                        case 16:
                            showToastOnMain(StringDecoder.decode("", ""));
                            inviteMessageDao.updateApplyState(target, username.get(0));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_APPLY_DECLINE);
                            break;
                        case 17:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_INVITE);
                            break;
                        case 18: {
                            showToastOnMain(StringDecoder.decode("", ""));
                            // Builds a local received group message with a random id whose text is
                            // the sender id, when one was set, followed by the invite string; the
                            // group's stored invite is deleted before the event is recorded.
                            String inviter = appContext.getString(R.string.Invite_you_to_join_a_group_chat);

                            // 在本地插入一条入群提示消息
                            EMMessage invitationMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                            invitationMsg.setChatType(EMMessage.ChatType.GroupChat);
                            if (username != null && username.size() > 0) {
                                invitationMsg.setFrom(username.get(0));
                            }
                            invitationMsg.setTo(target);
                            invitationMsg.setMsgId(UUID.randomUUID().toString());
                            invitationMsg.addBody(new EMTextMessageBody(invitationMsg.getFrom() + " " + inviter));
                            invitationMsg.setStatus(EMMessage.Status.SUCCESS);
                            EMClient.getInstance().chatManager().saveMessage(invitationMsg);
                            inviteMessageDao.deleteInvite(target);

                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_INVITE_ACCEPT);
                            EventBus.getDefault().post(StringDecoder.decode("", ""));
                            break;
                        }
                        case 19:
                            showToastOnMain(StringDecoder.decode("", ""));
                            inviteMessageDao.deleteInvite(target);
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_INVITE_DECLINE);
                            break;
                        case 20:
                            showToastOnMain(StringDecoder.decode("", ""));
                            // Codes 19 and 20 record the same decline type; only 19 deletes the
                            // stored invite.
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_INVITE_DECLINE);
                            break;
                        case 21:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_BAN);
                            break;
                        case 22:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_ALLOW);
                            break;
                        case 23:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_BLOCK);
                            break;
                        case 24:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", "", "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_UNBLOCK);
                            break;
                        case 25:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_ASSIGN_OWNER);
                            break;
                        case 26:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_ADD_ADMIN);
                            break;
                        case 27:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_REMOVE_ADMIN);
                            break;
                        case 28:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_ADD_MUTE);
                            break;
                        case 29:
                            showToastOnMain(StringDecoder.decode("", ""));
                            recordMultiDeviceEvent(target, "", username.get(0), "", InviteMessage.InviteEventType.MULTI_DEVICE_GROUP_REMOVE_MUTE);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        /**
         * 更新该用户已有邀请的事件类型，没有则新建一条邀请消息
         */
        public final void updateContactInvite(String target, String reason, InviteMessage.InviteEventType eventType) {
            // Finds the first invite whose sender equals target. A match gets the new type in
            // memory and in a decoded column as the enum ordinal, so reordering InviteEventType
            // changes stored values. With no match, a new invite is created whose sender is
            // currentUserId rather than target, and notifyInvite counts it.
            InviteMessage invite = null;
            for (InviteMessage item : inviteMessageDao.getAllInvites()) {
                if (item.getFrom().equals(target)) {
                    invite = item;
                    break;
                }
            }
            if (invite != null) {
                ContentValues values = new ContentValues();
                invite.setEventType(eventType);
                values.put(StringDecoder.decode("", ""), Integer.valueOf(invite.getEventType().ordinal()));
                inviteMessageDao.updateInvite(invite.getId(), values);
            } else {
                InviteMessage msg = new InviteMessage();
                msg.setFrom(currentUserId);
                msg.setTime(System.currentTimeMillis());
                msg.setReason(reason);
                msg.setEventType(eventType);
                notifyInvite(msg);
            }
        }

        /**
         * 记录一条多设备群组事件
         */
        public final void recordMultiDeviceEvent(final String groupId, final String groupName, final String inviter, final String inviteMessage, final InviteMessage.InviteEventType groupStatus) {
            // Creates and counts a new invite with the group id as both sender and group. Every
            // call site passes empty group name and reason, and inviter is either empty or the
            // first user id.
            InviteMessage msg = new InviteMessage();
            msg.setFrom(groupId);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setReason(inviteMessage);
            msg.setInviter(inviter);
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + groupName);
            msg.setEventType(groupStatus);
            notifyInvite(msg);
        }

        /**
         * 更新该群已有邀请的事件类型
         */
        public final void updateGroupInvite(String groupId, String groupName, String inviter, String reason, InviteMessage.InviteEventType eventType) {
            // Only updates the first invite whose group id equals groupId, writing the ordinal
            // into the same decoded column; it never creates an entry.
            InviteMessage invite = null;
            for (InviteMessage item : inviteMessageDao.getAllInvites()) {
                if (item.getGroupId().equals(groupId)) {
                    invite = item;
                    break;
                }
            }
            if (invite != null) {
                ContentValues values = new ContentValues();
                invite.setEventType(eventType);
                values.put(StringDecoder.decode("", ""), Integer.valueOf(invite.getEventType().ordinal()));
                inviteMessageDao.updateInvite(invite.getId(), values);
            }
        }
    }

    /**
     * 设置监听器接口
     * <p>
     * 用于监听群组、联系人、黑名单的同步结果
     * </p>
     */
    public interface SettingListener {
        /**
         * 同步结果回调
         *
         * @param enabled 是否同步成功
         */
        void onChanged(boolean enabled);
    }

}
