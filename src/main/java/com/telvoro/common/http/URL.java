/*
 * Gathers the request addresses the app uses. Three base addresses are read from RequestServer and
 * UrlConfig when URL loads, and a large set of string constants is grouped into nested static
 * classes, each produced by a StringDecoder.decode call. Two static helpers work on strings like
 * these: checkUrl keeps a string only if it starts with a decoded prefix, and getRqstUrl appends a
 * map of parameters to an address. Each nested class is a separate class that initialises on its
 * own, the first time one of its fields is read, so its decode calls run then and not when URL
 * itself loads.
 */
package com.telvoro.common.http;

import android.net.Uri;
import android.text.TextUtils;

import com.telvoro.common.http.model.RequestServer;

import java.util.Map;

import unnamed.UrlConfig;
import unnamed.StringDecoder;

public class URL {
    /**
     * Read once during URL's static initialisation. The field is public and not final, so other
     * code can reassign it, but strings already built from it, such as privacyCar, keep the value
     * captured at load time.
     */
    public static String baseUrl = RequestServer.Companion.getHOST_URL();
    /**
     * Captured from UrlConfig.INSTANCE at class load, so whatever the getter returns later is not
     * seen here unless this field is assigned again.
     */
    public static String activityUrl = UrlConfig.INSTANCE.getActivityUrl();
    public static String pairUrl = UrlConfig.INSTANCE.getPairUrl();

    /**
     * Relies on baseUrl being declared above it, because static fields initialise in textual
     * order. The concatenation happens once, so a later change to baseUrl does not update this
     * string.
     */
    public static String privacyCar = baseUrl + StringDecoder.decode("", "");

    /**
     * Returns url unchanged when it is non-null and starts with the decoded prefix, and an empty
     * string otherwise, so callers never get null back. For example, a null argument yields an
     * empty string, and so does any string whose start differs from the prefix.
     */
    public static String checkUrl(String url) {
        return url != null && url.startsWith(StringDecoder.decode("", "")) ? url : "";
    }

    /**
     * Builds the result in a StringBuilder seeded with url, adding one separator and a key,
     * delimiter and encoded value for each usable entry. Trace: url a without the marker and
     * params {x=1, y=null, z=2 3} give a, opening separator, x, delimiter, 1, joining separator,
     * z, delimiter, 2%203. The y entry is skipped. Whatever map order was used decides the output
     * order.
     */
    public static String getRqstUrl(String url, Map<String, String> params) {
        // An empty or null url returns a decoded constant at once, before params is read, so in
        // that case nothing is built and a null map is never touched.
        if (TextUtils.isEmpty(url)) return StringDecoder.decode("", "");
        StringBuilder sb = new StringBuilder(url);
        // Decides which separator the first written entry gets. If url already contains the
        // decoded marker, every entry uses the joining separator from the start. If it does not,
        // the first entry gets the opening separator and the rest get the joining one.
        boolean isNotContainsRequestParam = !url.contains(StringDecoder.decode("", ""));
        // Entries are appended in the map's own iteration order, so a HashMap gives no fixed order
        // while a LinkedHashMap keeps insertion order. On this path params must be non-null,
        // because keySet is called on it directly.
        for (String key : params.keySet()) {
            // Entries with a null key or a null value are dropped along with their separator. The
            // flag therefore flips only when an entry is really written, so skipped leading
            // entries do not use up the opening separator.
            if (key != null && params.get(key) != null) {
                if (isNotContainsRequestParam) {
                    // Cleared after the first written entry, so exactly one opening separator is
                    // ever added in a single call.
                    isNotContainsRequestParam = false;
                    sb.append(StringDecoder.decode("", ""));
                } else {
                    sb.append(StringDecoder.decode("", ""));
                }
                // The key goes in exactly as given, with no Uri.encode, so any reserved characters
                // in a key reach the output unchanged. Only values are escaped.
                sb.append(key);
                sb.append(StringDecoder.decode("", ""));
                // Uri.encode percent-escapes the value, so spaces and reserved characters cannot
                // be read as separators. For example, 2 3 becomes 2%203. The map is read a second
                // time here rather than through a saved local.
                sb.append(Uri.encode(params.get(key)));
            }
        }
        return sb.toString();
    }

    /**
     * None of these fields is a compile-time constant, since each comes from a method call.
     * Reading any one of them therefore initialises User and runs all eleven decode calls in
     * declaration order, and the value is not copied into the reading class at compile time.
     */
    public static class User {

        public static final String register = StringDecoder.decode("", "");
        public static final String login = StringDecoder.decode("", "");
        public static final String member_anynumber = StringDecoder.decode("", "");
        public static final String member_search = StringDecoder.decode("", "");
        public static final String member_info_simple = StringDecoder.decode("", "");
        public static final String wallet = StringDecoder.decode("", "");
        public static final String opinion = StringDecoder.decode("", "");
        public static final String banner = StringDecoder.decode("", "");
        public static final String bind_wechat = StringDecoder.decode("", "");
        public static final String unbind_wechat = StringDecoder.decode("", "");
        public static final String vip_banner = StringDecoder.decode("", "");
    }

    /**
     * Four decoded fields that are initialised together the first time any of them is read,
     * independent of User and the other nested classes.
     */
    public static class Public {
        public static final String word = StringDecoder.decode("", "");
        public static final String region = StringDecoder.decode("", "");
        public static final String position = StringDecoder.decode("", "");
        public static final String about = StringDecoder.decode("", "");
    }

    public static class Member {

        /**
         * Member 用户模块
         */

        public static final String mobile_exist = StringDecoder.decode("", "");
        /**
         * The fields from mobile_exist through center are final. From member_about onward the
         * fields are plain static ones that any code can overwrite at run time, changing what
         * every later reader of Member sees.
         */
        public static final String hobbyList = StringDecoder.decode("", "");

        public static final String behaviorList = StringDecoder.decode("", "");

        public static final String startBioVerify = StringDecoder.decode("", "");
        public static final String checkBioVerify = StringDecoder.decode("", "");
        public static final String serverIsCheckBio = StringDecoder.decode("", "");
        public static final String checkPassBioVerify = StringDecoder.decode("", "");
        public static final String getBioVerifyUrl = StringDecoder.decode("", "");
        public static final String getBioVerifyResult = StringDecoder.decode("", "");
        public static final String center = StringDecoder.decode("", "");
        /**
         * Not final, unlike the fields above. An assignment here replaces the decoded value for
         * the rest of the process, or until it is set again.
         */
        public static String member_about = StringDecoder.decode("", "");
        public static String member_home = StringDecoder.decode("", "");
        public static String member_home_detail = StringDecoder.decode("", "");
        public static String member_home_dynamic = StringDecoder.decode("", "");
        public static String home_banner = StringDecoder.decode("", "");
        public static String modify_banner_info = StringDecoder.decode("", "");
        public static String mark_view = StringDecoder.decode("", "");
        public static String view_detail = StringDecoder.decode("", "");
        public static String getUserId = StringDecoder.decode("", "");
        public static String risk_warning = StringDecoder.decode("", "");
        public static String modify_info = StringDecoder.decode("", "");

        /**
         * video模块
         */

        public static String video_index = StringDecoder.decode("", "");
        public static String video_view = StringDecoder.decode("", "");

        /**
         * 文章模块
         */


        public static String article_list = StringDecoder.decode("", "");//文章列表

        public static String article_view = StringDecoder.decode("", "");

    }

    public static class Friend {

        /**
         * friend 朋友模块
         */

        public static final String friends = StringDecoder.decode("", "");


        public static final String friend_notice_page = StringDecoder.decode("", "");

        public static final String friend_apply = StringDecoder.decode("", "");
        public static final String friend_apply_agree = StringDecoder.decode("", "");
        public static final String friend = StringDecoder.decode("", "");
        public static final String friend_rule = StringDecoder.decode("", "");

        public static final String friends_rule = StringDecoder.decode("", "");
        public static final String friend_privacy_page = StringDecoder.decode("", "");

        public static final String friend_desc = StringDecoder.decode("", "");

        public static final String member_tag_member = StringDecoder.decode("", "");
        public static final String member_tag_list = StringDecoder.decode("", "");
        public static final String member_tag = StringDecoder.decode("", "");

        public static final String block = StringDecoder.decode("", "");
        public static final String block_list = StringDecoder.decode("", "");

    }

    /**
     * Circle社区模块
     */
    public static class Circle {
        /**
         * Circle's fields are decoded one after another in this textual order on first use. If a
         * decode call threw during that run, initialisation would fail with
         * ExceptionInInitializerError, and later reads of Circle would fail with
         * NoClassDefFoundError.
         */
        public static final String save_topic = StringDecoder.decode("", "");
        public static final String recommend_topic = StringDecoder.decode("", "");
        public static final String save_dynamic = StringDecoder.decode("", "");
        public static final String square_dynamic = StringDecoder.decode("", "");
        public static final String square_dynamic_recommended = StringDecoder.decode("", "");
        public static final String like_dynamic = StringDecoder.decode("", "");
        public static final String dynamic_detail = StringDecoder.decode("", "");
        public static final String like_list = StringDecoder.decode("", "");
        public static final String reward_dynamic = StringDecoder.decode("", "");
        public static final String comment_list = StringDecoder.decode("", "");
        public static final String comment_dynamic = StringDecoder.decode("", "");
        public static final String forwarding_dynamic = StringDecoder.decode("", "");
        public static final String recommend_list = StringDecoder.decode("", "");
        public static final String follow_member = StringDecoder.decode("", "");
        public static final String delete_comment = StringDecoder.decode("", "");
        public static final String shielding_comment = StringDecoder.decode("", "");
        public static final String report_comment = StringDecoder.decode("", "");
        public static final String topic_detail = StringDecoder.decode("", "");
        public static final String topic_dynamic_list = StringDecoder.decode("", "");
        public static final String topic_join = StringDecoder.decode("", "");
        public static final String my_follow = StringDecoder.decode("", "");
        public static final String my_fans = StringDecoder.decode("", "");
        public static final String my_square_dynamic = StringDecoder.decode("", "");
        public static final String moments = StringDecoder.decode("", "");
        /**
         * 动态页
         */
        public static final String moments_page = StringDecoder.decode("", "");
        /**
         * 点赞页面
         */
        public static final String moments_like = StringDecoder.decode("", "");
        /**
         * 评论页面
         */
        public static final String moments_comment = StringDecoder.decode("", "");
        public static final String moments_notice_page = StringDecoder.decode("", "");
        public static final String moments_notice_all = StringDecoder.decode("", "");

        /**
         * 个人动态设置
         */
        public static final String setting = StringDecoder.decode("", "");
        public static final String like_page = StringDecoder.decode("", "");
    }

    /**
     * 聊天室模块
     */
    public static class Group {
        //创建聊天室
        public static final String get_create_price = StringDecoder.decode("", "");

        /**
         * Group has the most fields of any nested class here, so the first read of any Group field
         * runs the largest batch of decode calls in one go.
         */
        public static final String group_create = StringDecoder.decode("", "");
        //解散讨论组
        public static final String dissolution = StringDecoder.decode("", "");
        //修改讨论组
        public static final String modify_group = StringDecoder.decode("", "");
        //设置管理员
        public static final String set_admin = StringDecoder.decode("", "");
        //讨论组转让
        public static final String oldadmin = StringDecoder.decode("", "");
        //设置管理员列表
        public static final String user_list = StringDecoder.decode("", "");
        public static final String my_join = StringDecoder.decode("", "");
        public static final String my_apply = StringDecoder.decode("", "");
        public static final String user_join = StringDecoder.decode("", "");

        public static final String group_join = StringDecoder.decode("", "");

        public static final String alias = StringDecoder.decode("", "");

        /**
         *申请未处理列表
         */
        public static final String apply_list = StringDecoder.decode("", "");
        //同意入群
        public static final String agree_group = StringDecoder.decode("", "");
        //拒绝入群
        public static final String reject_group = StringDecoder.decode("", "");
        //踢出讨论组
        public static final String outusers = StringDecoder.decode("", "");
        //设置群公告
        public static final String set_notice = StringDecoder.decode("", "");
        //删除群公告
        public static final String del_notice = StringDecoder.decode("", "");
        //升级讨论组
        public static final String up_level = StringDecoder.decode("", "");

        /**
         * 附近的讨论组
         */
        public static final String nearby_group = StringDecoder.decode("", "");

        /**
         * 搜索讨论组
         */
        public static final String search_group = StringDecoder.decode("", "");

        /**
         * 申请加入讨论组
         */
        public static final String apply_group = StringDecoder.decode("", "");

        /**
         * 退出讨论组
         */
        public static final String user_exit = StringDecoder.decode("", "");

        /**
         * 群列表
         */
        public static final String userroupJoin = StringDecoder.decode("", "");

        /**
         * Declared alongside userroupJoin with a near-identical name. Each is a separate field
         * with its own decode call.
         */
        public static final String userroupJoins = StringDecoder.decode("", "");

        public static final String groupJoinUser = StringDecoder.decode("", "");


        public static final String userJoins = StringDecoder.decode("", "");

        public static final String applyGroupCount = StringDecoder.decode("", "");

        /**
         * 获取用户分类列表
         */
        public static final String getUserCategory = StringDecoder.decode("", "");

        //删除分类
        public static final String delCategory = StringDecoder.decode("", "");


        //创建聊天室分类
        public static final String createCategory = StringDecoder.decode("", "");

        /**
         * Like every Group field, final and set once during Group's initialisation; reassigning it
         * would not compile.
         */
        public static final String editCategory = StringDecoder.decode("", "");

        public static final String create_archive = StringDecoder.decode("", "");

        public static final String archive = StringDecoder.decode("", "");

        public static final String archive_info = StringDecoder.decode("", "");

        public static final String getArchive = StringDecoder.decode("", "");
        public static final String archive_list = StringDecoder.decode("", "");


        public static final String upCategorySort = StringDecoder.decode("", "");

        public static final String upArchiveCategory = StringDecoder.decode("", "");


        public static final String getUserGroupCategory = StringDecoder.decode("", "");

        public static final String editGroupCategory = StringDecoder.decode("", "");


        public static final String delGroupCategory = StringDecoder.decode("", "");

        public static final String upGroupCategorySort = StringDecoder.decode("", "");

        public static final String createGroupCategory = StringDecoder.decode("", "");

        public static final String upEssenceCategory = StringDecoder.decode("", "");

        public static final String categoryEssence = StringDecoder.decode("", "");

        public static final String archiveGrouplist = StringDecoder.decode("", "");

        public static final String archiveGroup = StringDecoder.decode("", "");

        public static final String groupArchive = StringDecoder.decode("", "");

        public static final String archiveGroupInfo = StringDecoder.decode("", "");

        public static final String createGroupArchive = StringDecoder.decode("", "");


        public static final String change = StringDecoder.decode("", "");

        /**
         * 购买档案
         */
        public static final String buy = StringDecoder.decode("", "");
        /**
         * 出售档案
         */
        public static final String sell = StringDecoder.decode("", "");
        /**
         * The last Group field, so its decode call is the final step of Group's initialisation.
         */
        public static final String msgRecall = StringDecoder.decode("", "");
    }

    /**
     * 举报模块
     */
    public static class Report {
        /**
         * Four final fields, initialised on Report's first use with no dependence on the outer
         * class's base addresses.
         */
        public static final String vip_report_dynamic = StringDecoder.decode("", "");
        public static final String report_reasons = StringDecoder.decode("", "");
        public static final String report = StringDecoder.decode("", "");
        public static final String report_dynamic = StringDecoder.decode("", "");
    }

    /**
     * 红包模块
     */
    public static class RedPacket {
        /**
         * RedPacket's fields are all final and decoded in declaration order on first access to the
         * class.
         */
        public static final String red_packet_member_lucky_bean = StringDecoder.decode("", "");
        public static final String red_packet_group_lucky_bean = StringDecoder.decode("", "");
        public static final String red_packet_receive = StringDecoder.decode("", "");
        public static final String red_packet = StringDecoder.decode("", "");
        public static final String my_red_packet_page = StringDecoder.decode("", "");
        public static final String red_packet_detail = StringDecoder.decode("", "");

        public static final String packet_my_list = StringDecoder.decode("", "");


        public static final String detail = StringDecoder.decode("", "");

        public static final String lists = StringDecoder.decode("", "");

        public static final String packetTips = StringDecoder.decode("", "");


        public static final String tripartiteBanner = StringDecoder.decode("", "");


        /**
         * 获取未领取的
         */
        public static final String unclaimed = StringDecoder.decode("", "");


        /**
         * 抢红包
         */
        public static final String obtain = StringDecoder.decode("", "");


        /**
         * 添加抢红包
         */
        public static final String packet_add = StringDecoder.decode("", "");


        /**
         * The last RedPacket field, decoded after all the fields above it during the class's
         * one-time initialisation.
         */
        public static final String packet_pay = StringDecoder.decode("", "");
    }

    /**
     * Like the other nested classes, this is static and only holds fields. The code shown never
     * creates an instance of it.
     */
    public static class Car {


        /**
         * Car's first decode call, run when any Car field is first read.
         */
        public static final String get_brand_model = StringDecoder.decode("", "");


        /**
         * 品牌列表
         */
        public static final String get_brand_list = StringDecoder.decode("", "");


        public static final String add_love_car = StringDecoder.decode("", "");


        /**
         * 修改喜欢
         */
        public static final String update_love_car = StringDecoder.decode("", "");

        /**
         * 喜欢车列表
         */
        public static final String get_love_list = StringDecoder.decode("", "");


        public static final String update_car_top = StringDecoder.decode("", "");


        /**
         * 车辆认证
         */
        public static final String car_verify = StringDecoder.decode("", "");


        /**
         * The last field of Car and of URL as a whole. Its decode call ends Car's initialisation.
         */
        public static final String car_option = StringDecoder.decode("", "");
    }


}
