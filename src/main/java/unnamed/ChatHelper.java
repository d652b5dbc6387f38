/*
 * Static helpers used by the chat, friend and group screens: they cache user profiles for the chat
 * UI, move between activities, open the customer-service chat and enforce limits on private chats
 * and group creation. The private-chat path starts at requestPrivateChat. Its PrivateChatCallback
 * either opens the chat, hands over to checkPrivateChatQuota, or offers a purchase that goes
 * through showPayDialog and, after payment, startChat. Free-chat quota state is kept in
 * preferences as a separator-joined list of user ids, under a key tied to the current member.
 * Several methods depend on ActivityMonitor and UserInfoManager already holding the current
 * activity or member.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.core.channel.SobotMsgManager;
import com.telvoro.app.entity.friend.FriendBean;
import com.telvoro.app.entity.group.GroupJoinApplyBean;
import com.telvoro.app.entity.group.GroupTypeBean;
import com.telvoro.app.http.api.BuyInfo;
import com.telvoro.app.http.api.PrivateChatApi;
import com.telvoro.app.im.ui.ChatActivity;
import com.telvoro.app.oldui.friend.FriendInfoActivity;
import com.telvoro.app.oldui.group.GroupCreateActivity;
import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.base.BaseActivity;
import com.telvoro.base.BaseDialog;
import com.telvoro.common.http.URL;
import com.telvoro.common.http.model.MemberBean;
import com.telvoro.common.ui.dialog.ConfirmDialog;
import com.telvoro.common.ui.dialog.PayPasswordDialog;
import com.telvoro.vip.ui.activity.VipRightsActivity;
import com.zhouyou.http.cache.model.CacheMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ChatHelper {

    /**
     * 缓存用户
     *
     * @param nickname 用户昵称
     * @param userId 用户id
     */
    public static void cacheUser(String nickname, String finalNickname, String accountName, String userId) {
        // finalNickname wins when it is non-empty and nickname is the fallback; for example
        // ("Amy", "", ...) caches the name Amy.
        String finalUserName = nickname;
        if (!TextUtils.isEmpty(finalNickname)) {
            finalUserName = finalNickname;
        }
        // Concatenating with an empty string turns a null userId into the literal id "null" rather
        // than passing null.
        EaseUser user = new EaseUser(userId + "");
        user.setNickname(finalUserName);
        // accountName is stored as the avatar only when it is non-empty; otherwise the EaseUser
        // avatar stays unset.
        if (!TextUtils.isEmpty(accountName)) {
            user.setAvatar(accountName);
        }
        ChatSessionManager.getInstance().addUserToCache(user);
    }

    public static String describeType(String status) {
        String message = "";
        if (TextUtils.isEmpty(status)) return message;
        // Integer.parseInt throws NumberFormatException for a non-numeric status. Values outside
        // 0..2, and 0 itself, yield the empty string.
        if (Integer.parseInt(status) < 0 || Integer.parseInt(status) > 2) return message;

        switch (Integer.parseInt(status)) {
            case 0:
                break;
            case 1:
                message = StringDecoder.decode("", "");
                break;
            case 2:
                message = StringDecoder.decode("", "");
                break;
        }
        return message;
    }

    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // This runs after startActivity, so the home screen is already being launched when the
        // monitor is asked to finish the other activities.
        ActivityMonitor.Companion.getInstance().finishOthers(HomeActivity.class);
    }

    /**
     * Adds a stored notification count to the number of locally stored join applications still at
     * operate 0. For example, a stored count of 2 plus beans with operate 0, 1 and 0 returns 4.
     */
    public static int getPendingApplyCount() {
        String userId = UserInfoManager.getInstance().getMember().getId();
        // When the member has no id, a fixed decoded id is used so that the preference key and the
        // query still have a value.
        if(TextUtils.isEmpty(userId))userId = StringDecoder.decode("", "");
        // The stored value must be an Integer; 0 is used when this user's key has no entry.
        int notifyCount = (Integer) PrefsHelper.getValue(App.context, StringDecoder.decode("", "") + userId, 0);
        int count = 0;
        // Loads this user's join applications from the LitePal database; a null result counts as
        // none.
        List<GroupJoinApplyBean> beans = LitePal.where(StringDecoder.decode("", ""), userId).order(StringDecoder.decode("", "")).find(GroupJoinApplyBean.class);
        if (beans != null) {
            for (GroupJoinApplyBean bean : beans) {
                if (bean.getOperate() == 0) count++;
            }
        }
        count += notifyCount;
        return count;
    }

    /**
     * 打开创建群聊页面
     * @param selectedFriends 选择的朋友
     */
    public static void openGroupCreate( List<FriendBean> selectedFriends){
        Activity activity = ActivityMonitor.Companion.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, GroupCreateActivity.class);
        // The list is cast to Serializable so it can travel as an extra. The caller must therefore
        // pass a serializable List such as ArrayList, or the cast throws ClassCastException.
        intent.putExtra(StringDecoder.decode("", ""), (Serializable) selectedFriends);
        // Request code 1212 is the value the current activity's onActivityResult receives when the
        // create screen returns.
        activity.startActivityForResult(intent,1212);
    }

    public static void goHomeIfNeeded(Activity activity) {
        // A new home screen starts only when the monitor tracks no HomeActivity, so an existing
        // one is not duplicated.
        if (!ActivityMonitor.Companion.getInstance().hasActivity(HomeActivity.class)) {
            goHome(activity);
        }
    }

    public static void startCustomerService(Activity activity) {
        MemberBean member = UserInfoManager.getInstance().getMember();
        // Without a logged-in member nothing happens, since every visitor field below comes from
        // the member.
        if (member == null)return;
        // Clears this member's unread customer-service count before the chat opens. A sticky
        // EventBus event is then posted, so subscribers that register later still receive it.
        SobotMsgManager.getInstance(activity).clearAllUnreadCount(activity, member.getId());
        EventBus.getDefault().postSticky( StringDecoder.decode("", ""));
        Information info = new Information();
        info.setApp_key(StringDecoder.decode("", ""));
        info.setPartnerid(member.getId());
        info.setUser_nick(member.getNickname());
        info.setUser_name(member.getNickname());
        info.setUser_tels(member.getMobile());
        // The avatar path goes through URL.checkUrl before it is used as the visitor's face image.
        info.setFace(URL.checkUrl(member.getAvatar()));
        info.setGroupid(StringDecoder.decode("", ""));
        info.setUseVoice(false);
        info.setShowLeftBackPop(true);
        info.setShowSatisfaction(false);
        ZCSobotApi.setSwitchMarkStatus(16, true);
        SobotApi.startSobotChat(activity, info);
    }

    public static void prefetchChatData(String userId) {
        // Nothing is done with the response here; the request's effect is the entry cached under
        // this key in FIRSTCACHE mode. The key joins the current member id, the partner id and the
        // current time as formatted by DateUtils2, so a new key results whenever that formatted
        // value changes.
        HttpClient2.post(StringDecoder.decode("", ""))
                .param(StringDecoder.decode("", ""),userId)
                .cacheKey(UserInfoManager.getInstance().getMember().getId() +StringDecoder.decode("", "")  + userId+DateUtils2.formatNowPattern(StringDecoder.decode("", "")))
                .cacheMode(CacheMode.FIRSTCACHE)
                .cacheTime(86400L).execute(new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onError(ApiException3 e) {

                    }
                });
    }

    /**
     * The message is the price followed directly by the prop name with no separator; for example,
     * price 10 and name X give "10X". The entered password goes to BuyPasswordListener, which buys
     * access to userId.
     */
    public static void showPayDialog(BaseActivity activity, BuyInfo info, String userId, String userName, String accountName) {
        new  PayPasswordDialog.Builder(activity)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(info.getPrice() + info.getProp_name())
                .setListener(new BuyPasswordListener(activity, userId, userName, accountName))
                .show();
    }

    /**
     * Returns true when it handled the request itself, by opening the chat or showing a dialog.
     * Returns false when the caller should carry on; PrivateChatCallback then shows the purchase
     * dialog.
     */
    public static boolean checkPrivateChatQuota(BaseActivity activity, String userId, String userName, String accountName) {
        // Members at VIP level 1 skip the free quota and go straight back to the caller.
        if (UserInfoManager.getInstance().getVipLevel() == 1) return false;
        // A failed permission check also returns false, with no dialog shown.
        if (!ChatPermissionChecker.INSTANCE.check(activity))return false;
        String key = StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().getId();
        String old = (String)PrefsHelper.getValue(activity, key, "");
        // The list is copied into an ArrayList because Arrays.asList is fixed-size, and the add in
        // the confirm listener would otherwise throw UnsupportedOperationException. An empty
        // stored string gives an empty list.
        final List<String> list = new ArrayList<>(Arrays.asList(TextUtils.split(old, StringDecoder.decode("", ""))));
        // An id already in the list reopens the chat with no dialog and uses no quota.
        if (list.contains(userId)) {
            startChat(activity, userId, userName, accountName, true);
            return true;
        } else if (UserInfoManager.getInstance().isBioAuthed()) {
            // Three free partners are allowed in total. With two stored ids cnt is 1 and the
            // dialog shows; with three, cnt is 0, no dialog shows and the method falls through to
            // return false.
            int cnt = 3 - list.size();
            if (cnt > 0) {
                new ConfirmDialog.DialogBuilder(activity)
                        .setTitle(StringDecoder.decode("", ""))
                        .setMessage(StringDecoder.decode("", "") + cnt + StringDecoder.decode("", ""))
                        .setConfirmText(StringDecoder.decode("", ""))
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onCancel(@Nullable BaseDialog dialog) {}
                            @Override
                            public void onConfirm(@Nullable BaseDialog dialog) {
                                // The id is saved only on confirm, so cancelling leaves the quota
                                // untouched.
                                list.add(userId);
                                PrefsHelper.putValue(activity, key, String.join(StringDecoder.decode("", ""), list));
                                startChat(activity, userId, userName, accountName, true);
                            }
                        })
                        .show();
                return true;
            }

        } else {
            // Users without bio authentication get a dialog whose confirm opens the coupon route.
            // The method returns true, so the caller shows no purchase dialog.
            new ConfirmDialog.DialogBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel(@Nullable BaseDialog dialog) {}
                        @Override
                        public void onConfirm(@Nullable BaseDialog dialog) {
                            AppRouter.INSTANCE.openCoupon2();
                        }
                    })
                    .show();
            return true;
        }
        return  false;
    }

    /**
     * 开始聊天。
     * @param activity 活动
     * @param userId 用户id
     * @param userName 用户名
     * @param accountName 头像
     */
    public static void startChat(Activity activity, String userId, String userName, String accountName, boolean isFreeChat) {
        // The partner's profile is cached before launch so the chat screen can show the nickname
        // and avatar; an empty accountName leaves the avatar unset.
        EaseUser user = new EaseUser(userId);
        user.setNickname(userName);
        if (!TextUtils.isEmpty(accountName)) {
            user.setAvatar(accountName);
        }
        ChatSessionManager.getInstance().addUserToCache(user);
        Intent i = ChatActivity.createIntentWithFlag(activity, userId, 1,isFreeChat);
        activity.startActivity(i);
    }

    /**
     * 打开好友信息页面
     * @param context 上下文
     * @param userId 用户id
     */
    public static void openFriendInfo(Context context, String userId) {
        FriendInfoActivity.Companion.start(context,userId);
    }


    public static void openFriendInfoDirect(Context context, String userId, String userName) {
        FriendInfoActivity.Companion.start(context,userId);
    }

    public static void requestPrivateChat(BaseActivity activity, String userId, String userName, String accountName) {
        // Entry point of the private-chat flow. The server's answer for userId goes to
        // PrivateChatCallback, which keeps the name and avatar for the later steps.
        Http.with(activity).api(new PrivateChatApi(userId)).request(new PrivateChatCallback(activity, userId, userName, accountName));
    }

    public static void openFriendInfoChecked(Context context, String userId, boolean show) {
        // When show is false, a toast is shown instead and the profile does not open.
        if (!show) {
            ToastUtils.showToast(StringDecoder.decode("", ""));
            return;
        }
        FriendInfoActivity.Companion.start(context,userId);
    }

    public static void openChat(Activity activity, String userId, String userName) {
        // Unlike startChat, no profile is cached; the intent carries only the id and type 2.
        Intent intent = ChatActivity.createIntent(activity, userId, 2);
        activity.startActivity(intent);
    }

    public static void openFriendInfoWithViews(Activity mActivity, String userId, String userName, ImageView imgAvatar, TextView textView, String showFamilyTreeEntry, String results) {
        FriendInfoActivity.Companion.start(mActivity,userId);
    }

    public static String sanitizeText(String str) {
        // Empty input, input equal to one decoded value, or input containing either of two decoded
        // substrings becomes the empty string; anything else is returned unchanged.
        if (TextUtils.isEmpty(str) || StringDecoder.decode("", "").equals(str) || str.contains(StringDecoder.decode("", "")) || str.contains(StringDecoder.decode("", ""))) {
            return "";
        }
        return str;
    }

    /**
     * Returns true only when a VIP member is still under the group-creation limit.
     */
    public static boolean checkGroupCreateLimit() {
        Activity activity = ActivityMonitor.Companion.getInstance().getCurrentActivity();
        if (UserInfoManager.getInstance().getVipLevel() > 0) {
            // The default limit of 3 is replaced by the number of the level-0 group type when that
            // type is found.
            int maxGroupLimit = 3;
            GroupTypeBean typeBean =   GroupDataManager.getInstance().findGroupTypeByLevel(0);
            if (typeBean != null) {
                maxGroupLimit = typeBean.getNumber();
            }
            int createdCount = 0;
            for (int i = 0; i < GroupDataManager.getInstance().getGroups().size(); i++) {
                EaseGroup group = GroupDataManager.getInstance().getGroups().get(i);
                // Party groups are skipped; a group counts as created when its member_id equals
                // the current member's id. With a limit of 3 and three such groups, the toast
                // shows and false is returned.
                if (group.isParty())continue;
                if (!TextUtils.isEmpty(group.getMember_id()) && group.getMember_id().equals(UserInfoManager.getInstance().getMember().getId()))
                    createdCount++;
            }
            if (createdCount >= maxGroupLimit) {
                ToastUtils.showToast(StringDecoder.decode("", ""));
                return false;
            }
            return true;
        } else {
            // Members at level 0 or below get an upgrade dialog, and the method returns false
            // right after showing it. Pressing confirm later opens the VIP rights screen.
            new ConfirmDialog.DialogBuilder(activity)
                    .setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setConfirmText(StringDecoder.decode("", ""))
                    .setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel(@Nullable BaseDialog dialog) {}
                        @Override
                        public void onConfirm(@Nullable BaseDialog dialog) {
                            activity.startActivity(new Intent(activity,VipRightsActivity.class));
                        }
                    })
                    .show();
        }
        return false;
    }

}
