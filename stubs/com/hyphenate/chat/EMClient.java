// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the in-memory IM. Login takes any password (the app's own server has already
 * authenticated the user) and connects at once; callbacks and listeners are called on the main
 * thread, after the call that caused them has returned.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private volatile boolean connected;
    private EMOptions options;
    private Context context;
    private boolean debugMode;
    private String hmsPushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
        this.options = options == null ? new EMOptions() : options;
    }

    public Context getContext() { return context; }

    public EMOptions getOptions() { return options; }

    /**
     * In this stub the flag is only stored and nothing reads it. In the Hyphenate SDK it switches
     * on the SDK's debug logging.
     */
    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public EMChatManager chatManager() { return chatManager; }

    public EMGroupManager groupManager() { return groupManager; }

    public EMContactManager contactManager() { return contactManager; }

    public EMPushManager pushManager() { return pushManager; }

    public void login(String username, String password, EMCallBack callback) {
        final EMCallBack cb = callback;
        if (TextUtils.isEmpty(username)) {
            EMServer.post(() -> { if (cb != null) cb.onError(EMError.INVALID_PARAM, "username is empty"); });
            return;
        }
        if (currentUser != null) {
            EMServer.post(() -> { if (cb != null) cb.onError(EMError.USER_ALREADY_LOGIN, "a user is already logged in"); });
            return;
        }
        currentUser = username;
        connected = true;
        EMServer.INSTANCE.account(username);
        EMServer.post(() -> {
            if (cb != null) cb.onSuccess();
            for (EMConnectionListener l : connectionListeners) l.onConnected();
            EMServer.INSTANCE.flushPending(username);
        });
    }

    /**
     * unbindToken is ignored here, and only the in-memory user and connection flag are cleared. In
     * the Hyphenate SDK, true also unbinds the device's push token on the server.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        if (currentUser == null) {
            EMServer.post(() -> { if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "not logged in"); });
            return;
        }
        logout(unbindToken);
        EMServer.post(() -> { if (callback != null) callback.onSuccess(); });
    }

    /** True while a user is logged in (this in-memory IM keeps no login across process starts). */
    public boolean isLoggedInBefore() { return currentUser != null; }

    public boolean isConnected() { return connected; }

    public String getCurrentUser() { return currentUser; }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) { connectionListeners.remove(listener); }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        if (listener != null && !multiDeviceListeners.contains(listener)) multiDeviceListeners.add(listener);
    }

    public void removeMultiDeviceListener(EMMultiDeviceListener listener) { multiDeviceListeners.remove(listener); }

    public boolean updateCurrentUserNick(String nickname) throws HyphenateException {
        String user = requireLogin();
        if (nickname == null) throw new IllegalArgumentException("nickname is null");
        EMServer.INSTANCE.account(user).nick = nickname;
        return true;
    }

    /** Push tokens are kept, though no push service exists here. */
    public void sendHMSPushTokenToServer(String token) { hmsPushToken = token; }

    /** No Google services in this process. */
    public boolean isFCMAvailable() { return false; }

    String requireLogin() throws HyphenateException {
        String user = currentUser;
        if (user == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        return user;
    }
}
