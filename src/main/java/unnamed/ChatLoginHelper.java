/*
 * Logs a member into the EMClient chat service once, then refreshes push settings. Without a
 * remembered login, loginIm calls login; on success it loads groups and conversations, posts an
 * EventBus event and starts a thread that passes the current member's profile to
 * ChatSessionManager. With a remembered login, only uploadPushConfig runs on a new thread. Both
 * paths cache the no-push group list as Gson JSON through PreferenceManager.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.hyphenate.exceptions.HyphenateException;
import com.telvoro.common.http.URL;

import org.greenrobot.eventbus.EventBus;

public class ChatLoginHelper {

    //环信登录
    public static void loginIm(final String member_id) {
        // A null or empty id returns before any SDK call, so no login is tried.
        if (TextUtils.isEmpty(member_id)) {
            return;
        }
        try {
            // When the SDK already holds a session, logging in again is skipped and only push
            // settings are refreshed.
            if (!EMClient.getInstance().isLoggedInBefore()) {

                EMClient.getInstance().login(member_id, EncodedStrings.decode("", ""), new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        EventBus.getDefault().post(EncodedStrings.decode("", ""));
                        // Syncing runs on its own thread because it includes a server fetch of
                        // push configuration.
                        new Thread(() -> syncUserInfo()).start();
                        Logger.log(member_id + EncodedStrings.decode("", ""));
                    }

                    public void syncUserInfo() {
                        // Profile fields are copied only when a member is loaded and the SDK
                        // reports both a login and a live connection; the push step below runs
                        // either way.
                        if (UserInfoManager.getInstance().getMember() != null && EMClient.getInstance().isLoggedInBefore() && EMClient.getInstance().isConnected()) {
                            //在这里同步用户信息
                            ChatSessionManager.getInstance().setCurrentUserId(UserInfoManager.getInstance().getMember().getId());
                            ChatSessionManager.getInstance().updateUserNick(UserInfoManager.getInstance().getMember().getNickname());
                            ChatSessionManager.getInstance().removeUserInfo(URL.checkUrl(UserInfoManager.getInstance().getMember().getAvatar()));
                        }
                        try {
                            EMClient.getInstance().pushManager().getPushConfigsFromServer();
                            PreferenceManager.getInstance().setNoBotherChatListJson(new Gson().toJson(EMClient.getInstance().pushManager().getNoPushGroups()));
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A failed login is only logged with the member id, code and message;
                        // nothing is retried and no caller is told.
                        Logger.log(member_id + EncodedStrings.decode("", "") + code + EncodedStrings.decode("", "") + error);
                    }

                    public void showError(int code, String error) {
                        ToastUtils.show(EncodedStrings.decode("", "") + code + EncodedStrings.decode("", "") + error);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            } else {

                new Thread(() -> {

                    uploadPushConfig();

                }).start();

            }
        } catch (Exception e) {
        }

    }

    /**
     * Fetches push configuration from the server and caches the no-push groups as JSON; a
     * HyphenateException is printed and nothing is stored.
     */
    public static void uploadPushConfig() {

        try {
            EMClient.getInstance().pushManager().getPushConfigsFromServer();
            PreferenceManager.getInstance().setNoBotherChatListJson(new Gson().toJson(EMClient.getInstance().pushManager().getNoPushGroups()));
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

    }

}
