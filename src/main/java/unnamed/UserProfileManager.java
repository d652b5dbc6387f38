/*
 * Holds the signed-in user's profile and a list of setting listeners. getCurrentUser2 builds the
 * user once, from the EMClient username and the nickname and avatar stored in PreferenceManager.
 * The setters update both that cached user and the stored values. fetchUsers lets only one remote
 * lookup run at a time through the loading flag. init must run before the listener methods,
 * because it creates the listener list.
 */
package unnamed;

import android.content.Context;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class UserProfileManager {

    /**
     * application context
     */
    public Context context = null;

    /**
     * init flag: test if the sdk has been inited before, we don't need to init again
     */
    public boolean sdkInited = false;


    public EaseUser currentUser;
    public List<ChatSessionManager.SettingListener> listeners;
    public boolean loading = false;

    /**
     * Repeated calls return true without touching the list; the context argument is not stored.
     */
    public synchronized boolean init(Context context) {
        if (sdkInited) {
            return true;
        }
        listeners = new ArrayList<ChatSessionManager.SettingListener>();
        sdkInited = true;
        return true;
    }


    //设置用户头像
    public void setAvatar2(String url) {
        getCurrentUser2().setAvatar(url);
        PreferenceManager.getInstance().setCurrentUserAvatar(url);
    }

    //设置用户昵称
    public void setNickname2(String nickname) {
        getCurrentUser2().setNickname(nickname);
        PreferenceManager.getInstance().setCurrentUserNick(nickname);
    }

    public synchronized EaseUser getCurrentUser2() {

        // Built once and then reused; when no nickname is stored, the username serves as the
        // nickname.
        if (currentUser == null) {
            String username = EMClient.getInstance().getCurrentUser();
            currentUser = new EaseUser(username);
            String nick = getNickname();
            currentUser.setNickname((nick != null) ? nick : username);
            currentUser.setAvatar(getAvatar());
        }

        return currentUser;
    }

    public final String getAvatar() {
        return PreferenceManager.getInstance().getCurrentUserAvatar();
    }

    //获取昵称
    public final String getNickname() {
        return PreferenceManager.getInstance().getCurrentUserNick();
    }


    public void addListener(ChatSessionManager.SettingListener listener) {
        if (listener == null) {
            return;
        }

        // Adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ChatSessionManager.SettingListener listener) {
        if (listener == null) {
            return;
        }

        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void notifyUpdate(boolean success) {
        for (ChatSessionManager.SettingListener listener : listeners) {
            listener.onChanged(success);
        }
    }

    public void fetchUsers(List<String> usernames, final EMValueCallBack<List<EaseUser>> callBack) {
        // While a lookup is in flight, a second call returns at once and its callback is never
        // invoked.
        if (loading) {
            return;
        }

        loading = true;



        GroupApi.getInstance().fetchUsers(usernames, new EMValueCallBack<List<EaseUser>>() {
            @Override
            public void onSuccess(List<EaseUser> value) {
                // Clearing the flag before the login check lets later lookups run even when this
                // result is discarded.
                loading = false;

                // When the session is no longer logged in, the result is dropped and the callback
                // is not told.
                if (!ChatSessionManager.getInstance().isLoggedIn()) {
                    return;
                }

                if (callBack != null) {
                    callBack.onSuccess(value);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                loading = false;

                if (callBack != null) {
                    callBack.onError(error, errorMsg);
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Clearing currentUser makes the next getCurrentUser2 rebuild the user from the current client
     * and preferences.
     */
    public synchronized void logout() {
        loading = false;
        currentUser = null;

        PreferenceManager.getInstance().removeCurrentUserInfo();
    }
}
