/*
 * Keeps the signed-in user's state in one shared instance: token, member profile, pay-password
 * status and an in-memory balance. getMember loads the profile lazily from the encrypted session
 * in PrefsHelper, decrypting it and parsing it with Gson. saveMember writes it back encrypted, and
 * the setters that change the member call it. The checks compare member fields with decoded
 * constants and may show a ConfirmDialog. logout wipes stored data, then clear drops the instance
 * so the next getInstance starts fresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telvoro.base.BaseDialog;
import com.telvoro.common.http.model.AuthBean;
import com.telvoro.common.http.model.HobbyRepBean;
import com.telvoro.common.http.model.MemberBean;
import com.telvoro.common.http.model.VipUserInfoBean;
import com.telvoro.common.ui.dialog.ConfirmDialog;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class UserInfoManager {
    public static UserInfoManager instance;
    public String token;//用户令牌
    public MemberBean member;//用户信息
    public String payPwdState;
    public String payPwdTip;
    /**
     * 余额
     */
    public double balance;

    /**
     * The inner check stops two threads that both saw null from creating two instances.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads only while member is null. An empty session gives a blank MemberBean that is kept in
     * memory but not saved. A session that decrypt cannot read is handed to Gson unchanged.
     */
    public MemberBean getMember() {
        if (member == null) {
            if (!TextUtils.isEmpty(PrefsHelper.getSession())) {
                String obj = decrypt(PrefsHelper.getSession());
                Gson gson = new Gson();
                member = gson.fromJson(obj, MemberBean.class);
            } else {
                member = new MemberBean();
            }
        }
        return member;
    }

    public HobbyRepBean getHobbyRep() {
        return getMember().getHobby_rep();
    }

    public VipUserInfoBean getVipInfo() {
        return getMember().getVipinfo();
    }

    /**
     * 检测是否设置过支付密码
     *
     * @return true-设置过。false-未设置过
     */
    public boolean isPayPwdSet() {
        return PermissionUtils.decode("", "").equals(getMember().getIs_pay_pwd());
    }

    /**
     * Warns when no pay password is set; confirming opens the main screen and cancelling does
     * nothing.
     */
    public boolean requirePayPwd(Context context) {
        return checkPayPwd(context, true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(@Nullable BaseDialog baseDialog) {
            }

            @Override
            public void onConfirm(@Nullable BaseDialog baseDialog) {
                AppRouter.openMain();
            }
        });
    }

    /**
     * Persists at once so the stored session matches memory.
     */
    public void setMember(MemberBean member) {
        this.member = member;
        saveMember();
    }

    /**
     * Returns false and shows a dialog on the current activity only when payPwdState equals a
     * decoded constant. An empty tip is replaced first, and the replacement stays in payPwdTip.
     */
    public boolean checkVerifiedOrWarn() {
        Activity activity;
        if (PermissionUtils.decode("", "").equals(payPwdState)) {
            activity = ActivityMonitor.getInstance().getCurrentActivity();
            if (TextUtils.isEmpty(payPwdTip)) {
                payPwdTip = PermissionUtils.decode("", "");
            }
            new ConfirmDialog.DialogBuilder(activity)
                    .setTitle(PermissionUtils.decode("", ""))
                    .setMessage(payPwdTip)
                    .setCancelText("")
                    .setConfirmText(PermissionUtils.decode("", ""))
                    .show();
            return false;
        }
        return true;
    }

    /**
     * The result is just whether the password is set. The dialog, wired to the listener, appears
     * only when it is not set and needWarn is true.
     */
    public boolean checkPayPwd(Context context, boolean needWarn, ConfirmDialog.ConfirmListener listener) {
        boolean isSet = PermissionUtils.decode("", "").equals(getMember().getIs_pay_pwd());
        boolean interrupt = !isSet && needWarn;
        if (interrupt) {
            new ConfirmDialog.DialogBuilder(context)
                    .setTitle(PermissionUtils.decode("", ""))
                    .setMessage(PermissionUtils.decode("", ""))
                    .setConfirmText(PermissionUtils.decode("", ""))
                    .setListener(listener).show();
        }
        return isSet;
    }

    /**
     * Builds a DES key from desKey, which is set at construction before any method runs, then
     * Base64-decodes and decrypts the message. On any exception the input is returned unchanged.
     */
    public final String decrypt(String message) {
        try {
            DESKeySpec keySpec = new DESKeySpec(desKey.getBytes(PermissionUtils.decode("", "")));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(PermissionUtils.decode("", ""));
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] encryptedMessage = Base64.decode(message, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(PermissionUtils.decode("", ""));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedMessage = cipher.doFinal(encryptedMessage);
            return new String(decryptedMessage);
        } catch (Exception e) {
            return message;
        }
    }

    public final String encrypt(String message) {
        // result starts as the input, so on any failure the message is returned as given.
        String result = message;
        try {
            DESKeySpec keySpec = new DESKeySpec(desKey.getBytes(PermissionUtils.decode("", "")));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(PermissionUtils.decode("", ""));
            SecretKey key = keyFactory.generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(PermissionUtils.decode("", ""));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] rawMessage = cipher.doFinal(message.getBytes(PermissionUtils.decode("", "")));
            result = Base64.encodeToString(rawMessage, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

    public boolean isFriendPrivilege() {
        // Only the value 1 counts as true.
        return getMember().getIs_friend_privilege() == 1 ? true : false;
    }

    /**
     * Refreshes token from preferences and forces the lazy profile load before testing both.
     */
    public boolean hasCachedUser() {
        token = PrefsHelper.getToken();
        getMember();

        return !TextUtils.isEmpty(token) && member != null;
    }

    /**
     * Nulling instance makes the next getInstance build a new object with balance and pay-password
     * fields reset. Code still holding this object keeps seeing those fields.
     */
    public void clear() {
        token = null;
        member = null;
        instance = null;
    }

    /**
     * Stored credentials and two cached entries are removed before clear drops the in-memory
     * state.
     */
    public void logout() {
        // 清除认证信息
        PrefsHelper.saveCredentials(null, null);
        // 清除部分缓存数据
        PrefsHelper.removeValue(App.Companion.getContext(), PermissionUtils.decode("", ""));
        PrefsHelper.removeValue(App.Companion.getContext(), PermissionUtils.decode("", ""));
        // 清除内存数据
        clear();
    }

    /**
     * 本地缓存加解密密钥
     */
    public String desKey = PermissionUtils.decode("", "");

    /**
     * Serializes the current member, encrypts it and stores it as the session that getMember later
     * reads.
     */
    public void saveMember() {
        Gson gson = new Gson();
        String obj = encrypt(gson.toJson(member));
        PrefsHelper.saveSession(obj);
    }

    public void setPwdInfo(String payPwdState, String payPwdTip) {
        this.payPwdState = payPwdState;
        this.payPwdTip = payPwdTip;
    }

    /**
     * The first auth entry with a matching type id decides, and both its status and its bio flag
     * must match. A null list or no match gives false.
     */
    public boolean isBioAuthed() {
        if (getMember().getAuth() != null) {
            for (AuthBean authBean : getMember().getAuth()) {
                if (PermissionUtils.decode("", "").equals(authBean.getType_info_id())) {
                    Logger.log(authBean.toString());
                    return PermissionUtils.decode("", "").equals(authBean.getStatus()) && PermissionUtils.decode("", "").equals(authBean.getIs_bio());
                }
            }
        }
        return false;
    }

    /**
     * Type 0 adds and any other type subtracts: balance 10, amount 3, type 1 gives 7. Nothing is
     * persisted.
     */
    public double addOrSubBalance(double amount, int type) {
        if (type == 0) {
            balance += amount;
        } else {
            balance -= amount;
        }
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setPayPwd(String payPwd) {
        // getMember loads the profile so the direct use of member below finds it; the change is
        // then saved.
        getMember().setIs_pay_pwd(payPwd);
        member.setIs_pay_pwd(PermissionUtils.decode("", ""));
        saveMember();
    }

    /**
     * 认证属性
     *
     * @return 是否认证成功
     */
    public boolean isAuthPassed() {
        // The first auth entry with a matching type id decides, by its status alone; a null list
        // or no match gives false.
        if (member.getAuth() != null) {
            for (AuthBean authBean : member.getAuth()) {
                if (PermissionUtils.decode("", "").equals(authBean.getType_info_id())) {
                    Logger.log(authBean.toString());
                    return PermissionUtils.decode("", "").equals(authBean.getStatus());
                }
            }
        }
        return false;
    }

    public int getVipLevel() {
        // Missing vip info counts as level 0.
        if (getVipInfo() != null) {
            return getVipInfo().getIs_vip();
        }
        return 0;
    }

    public void setVipLevel(int level) {
        // getVipInfo has already loaded member through getMember, so an empty VipUserInfoBean can
        // be attached when none exists. The change is saved through getInstance().
        if (getVipInfo() == null) {
            member.setVipinfo(new VipUserInfoBean());
        }
        getVipInfo().setIs_vip(level);
        getInstance().saveMember();
    }
}
