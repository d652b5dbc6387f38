/*
 * Holds shared keys for intent extras and message attributes, the chat-type codes, and a fixed
 * table of system-message senders. Each SYSMSG entry pairs a sender id string with a display name
 * and a drawable resource. getSysMsgIds builds a cached list of a subset of those ids, and
 * getSysMsgUser maps an id string back to its entry. Both methods read only the enum, so a sender
 * id is defined in one place.
 */
package com.hyphenate.easeui;

import java.util.ArrayList;
import java.util.List;

public class EaseConstant {

    public static final String EXTRA_CHAT_TYPE = "chatType";

    /**
     * Integer chat-type codes 1, 2 and 3. They are distinct, so a receiver can tell single, group
     * and chatroom chats apart.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_WBC = "EXTRA_WBC";

    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

    /**
     * These four are attribute keys set on messages. MESSAGE_ATTR_VALUE_AT_MSG_ALL is a value, not
     * a key.
     */
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

    public static final String MESSAGE_TYPE_RECALL = "message_recall";
    public static final String MESSAGE_TYPE_CLEARMESSAGES = "message_clearAllMessages";

    /**
     * Stays null until the first call to getSysMsgIds fills it. Later calls return this same list
     * instance, so a caller's change to the list is seen by every later caller.
     */
    private static List<String> sysMsgs;


    /**
     * Lookups must use the id field, not name(), because several ids differ from their constant
     * names. For example, AssetNotice has id "notice2" and admin has id "newofficialnotice".
     */
    public enum SYSMSG {
        AssetNotice("notice2", "资产通知", R.drawable.chwl_chat_zctz),

        sendoutmsg("sendoutmsg", "系统消息", R.drawable.chwl_chat_gfgg),
        secretmsg("secretmsg", "秘密消息", R.drawable.chwl_chat_mimi),

        communique("officialnotice", "官方公告", R.drawable.chwl_chat_xtxx),
        admin("newofficialnotice", "官方通知", R.drawable.chwl_chat_gftz),
        c2cmyorder("c2cmyorder", "线上微店助手", R.drawable.chwl_chat_mjzs),
        c2cmyorder_user("c2cmyorderuser", "商品通知", R.drawable.chwl_chat_sptz),
        demandordersmsg("demandordersmsg", "需求助手", R.drawable.chwl_chat_xqzs),
        demandsordersmsg("demandsordersmsg", "抢单推荐", R.drawable.chwl_chat_qdtj),
        integralgive("integralgive", "积分通知", R.drawable.chwl_chat_jftz),
        coupongive("coupongive", "幸运券通知", R.drawable.chwl_chat_xyqtz),
        serverorder("serverorder", "技能助手", R.drawable.chwl_chat_jnzs),
        dynamicmsg("dynamicmsg", "广场互动", R.drawable.chwl_chat_gchd),
        freeloadmsg("newshopuser", "服务通知", R.drawable.chwl_chat_fwtz),
        freeloadshopmsg("newshopmanager", "商家服务助手", R.drawable.chwl_chat_xxzs),;

        public String id;
        public String name;
        public int icon;

        SYSMSG(String id, String name, int icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }
    }

    /**
     * Returns 11 of the 15 enum ids. It leaves out secretmsg, communique, admin and dynamicmsg, so
     * a membership test on this list is false for those four ids.
     */
    public static List<String> getSysMsgIds() {
        // The list is built only on the first call.
        if (sysMsgs == null) {
            sysMsgs = new ArrayList<>();
            sysMsgs.add(SYSMSG.sendoutmsg.id);
            sysMsgs.add(SYSMSG.c2cmyorder.id);
            sysMsgs.add(SYSMSG.c2cmyorder_user.id);
            sysMsgs.add(SYSMSG.demandordersmsg.id);
            sysMsgs.add(SYSMSG.demandsordersmsg.id);
            sysMsgs.add(SYSMSG.integralgive.id);
            sysMsgs.add(SYSMSG.coupongive.id);
            sysMsgs.add(SYSMSG.serverorder.id);
            sysMsgs.add(SYSMSG.AssetNotice.id);
            sysMsgs.add(SYSMSG.freeloadmsg.id);
            sysMsgs.add(SYSMSG.freeloadshopmsg.id);
        }
        return sysMsgs;
    }

    // Unknown ids fall back to the system message entry
    public static SYSMSG getSysMsgUser(String nickname) {
        // nickname must be non-null, because equals is called on it. A null argument throws
        // NullPointerException. Entries are checked in enum order, so "integralgive" returns
        // integralgive and "notice2" returns AssetNotice.
        if (nickname.equals(SYSMSG.AssetNotice.id)) {
            return SYSMSG.AssetNotice;
        } else if (nickname.equals(SYSMSG.sendoutmsg.id)) {
            return SYSMSG.sendoutmsg;
        } else if (nickname.equals(SYSMSG.secretmsg.id)) {
            return SYSMSG.secretmsg;
        } else if (nickname.equals(SYSMSG.communique.id)) {
            return SYSMSG.communique;
        } else if (nickname.equals(SYSMSG.admin.id)) {
            return SYSMSG.admin;
        } else if (nickname.equals(SYSMSG.c2cmyorder.id)) {
            return SYSMSG.c2cmyorder;
        } else if (nickname.equals(SYSMSG.c2cmyorder_user.id)) {
            return SYSMSG.c2cmyorder_user;
        } else if (nickname.equals(SYSMSG.demandordersmsg.id)) {
            return SYSMSG.demandordersmsg;
        } else if (nickname.equals(SYSMSG.demandsordersmsg.id)) {
            return SYSMSG.demandsordersmsg;
        } else if (nickname.equals(SYSMSG.integralgive.id)) {
            return SYSMSG.integralgive;
        } else if (nickname.equals(SYSMSG.coupongive.id)) {
            return SYSMSG.coupongive;
        } else if (nickname.equals(SYSMSG.serverorder.id)) {
            return SYSMSG.serverorder;
        } else if (nickname.equals(SYSMSG.dynamicmsg.id)) {
            return SYSMSG.dynamicmsg;
        } else if (nickname.equals(SYSMSG.freeloadmsg.id)) {
            return SYSMSG.freeloadmsg;
        } else if (nickname.equals(SYSMSG.freeloadshopmsg.id)) {
            return SYSMSG.freeloadshopmsg;
        }
        // This fallback is also reached by any enum entry added later without its own branch
        // above. Such an entry would map to sendoutmsg instead of to itself.
        return SYSMSG.sendoutmsg;
    }
}
