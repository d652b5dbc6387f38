/*
 * Holds the promotion-center payload as one plain data object. The outer bean keeps five nested
 * section beans and three loose string values, and each section is a static inner class with its
 * own getters, setters and toString. Every type defined here implements Serializable, so an
 * instance can be serialized as one object graph, though member's vipinfo uses a type from another
 * package. No method validates or converts anything: setters store what they get, getters return
 * it unchanged, and each toString joins StringDecoder.decode labels with the current field values.
 */
package com.telvoro.app.entity.mine;

import com.telvoro.common.http.model.VipUserInfoBean;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * 推广中心数据
 */
public class SpreadNewBean implements Serializable {

    /**
     * The five section references start as null and stay null until their setters run, so a
     * chained read such as getMember().getMoney() needs a null check first.
     */
    private MemberBean member;
    private TeamServiceInfoBean team_service_info;
    private GameInfoBean game_info;
    private PlatformInfoBean platform_info;
    private BlockInfoBean block_info;
    /**
     * These three strings sit directly on the outer bean rather than in a section; stock_ex_min is
     * text, not a number, so comparing it with an amount needs parsing and a plan for null or
     * non-numeric content.
     */
    private String stock_ex_min;
    private String exchange_stock_title;
    private String exchange_stock_msg;
    /**
     * Getters return the stored section objects themselves, so editing a returned section also
     * edits this bean.
     */
    public BlockInfoBean getBlock_info() {
        return block_info;
    }

    public String getExchange_stock_msg() {
        return exchange_stock_msg;
    }

    public String getExchange_stock_title() {
        return exchange_stock_title;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public MemberBean getMember() {
        return member;
    }

    public PlatformInfoBean getPlatform_info() {
        return platform_info;
    }

    public String getStock_ex_min() {
        return stock_ex_min;
    }

    public TeamServiceInfoBean getTeam_service_info() {
        return team_service_info;
    }

    /**
     * Setters assign the given reference as is, so this bean shares any section object the caller
     * still holds, and later changes to that object show up here.
     */
    public void setBlock_info(BlockInfoBean block_info) {
        this.block_info = block_info;
    }

    public void setExchange_stock_msg(String exchange_stock_msg) {
        this.exchange_stock_msg = exchange_stock_msg;
    }

    public void setExchange_stock_title(String exchange_stock_title) {
        this.exchange_stock_title = exchange_stock_title;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setPlatform_info(PlatformInfoBean platform_info) {
        this.platform_info = platform_info;
    }

    public void setStock_ex_min(String stock_ex_min) {
        this.stock_ex_min = stock_ex_min;
    }

    public void setTeam_service_info(TeamServiceInfoBean team_service_info) {
        this.team_service_info = team_service_info;
    }

    /**
     * Builds a debug string by alternating a decoded label with each field in declaration order;
     * nested sections contribute their own toString output through implicit String conversion, and
     * a null section or string prints as the word null. A literal quote is appended after each of
     * the three string fields but not after the section objects, and the text ends with a quote
     * and brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + member
                + StringDecoder.decode("", "") + team_service_info
                + StringDecoder.decode("", "") + game_info
                + StringDecoder.decode("", "") + platform_info
                + StringDecoder.decode("", "") + block_info
                + StringDecoder.decode("", "") + stock_ex_min + "'"
                + StringDecoder.decode("", "") + exchange_stock_title + "'"
                + StringDecoder.decode("", "") + exchange_stock_msg + "'}";
    }

    /**
     * Per-member figures for the promotion center. Almost every field is a String, including
     * counts, balances and proportions, so a missing value is null rather than zero;
     * lucky_value_status is the only int and reads 0 when never set.
     */
    public static class MemberBean implements Serializable {

        private String id;
        private String nickname;
        private String avatar;
        /**
         * A value such as 12.50 keeps its exact text, including trailing zeros, because nothing
         * here parses it; converting it to a number is left to the reader.
         */
        private String money;
        private String stock_num;
        private String chat_stock_num;
        private String credit_num;
        private String stone_num;
        private String coupon_num;
        private String level_name;
        private String direct_agent;
        private String team_agent;
        private String spread_register;
        /**
         * deadline is plain text and is never parsed as a date, so its format is whatever was set.
         */
        private String deadline;
        /**
         * The four recommend_ fields are flat strings rather than a nested bean, so they are set
         * and read one by one and can be partly filled.
         */
        private String recommend_uid;
        private String recommend_nickname;
        private String recommend_mobile;
        private String recommend_level;
        /**
         * Proportions are stored as raw text, so any arithmetic with them must handle null and
         * unparsable values.
         */
        private String exchange_proportion;
        private String lucky_stone_num;
        private String ex_stone_proportion;
        /**
         * These flag-like fields are strings too, so a check must compare text rather than
         * booleans; this class does not define which values are accepted.
         */
        private String is_allow_give;
        private String lucky_coupon_num;
        private String is_show_label;
        private String gold_new_user;
        private String lucky_value;
        private String active_value;
        private String exchange_integral_msg;
        private String lucky_text;
        private String force_num;
        private String coupon_bag;
        /**
         * Being a primitive int, an unset status cannot be told apart from a real 0.
         */
        private int lucky_value_status;
        private String original_integral;
        /**
         * vipinfo is a separate bean from another package; it becomes part of this object's
         * serialized form and toString output, so its own type decides how both behave for that
         * field.
         */
        private VipUserInfoBean vipinfo;

        /**
         * Getters return stored references directly; vipinfo comes back as the same object, so
         * changes made through it alter this member.
         */
        public String getActive_value() {
            return active_value;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChat_stock_num() {
            return chat_stock_num;
        }

        public String getCoupon_bag() {
            return coupon_bag;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public String getCredit_num() {
            return credit_num;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getDirect_agent() {
            return direct_agent;
        }

        public String getEx_stone_proportion() {
            return ex_stone_proportion;
        }

        public String getExchange_integral_msg() {
            return exchange_integral_msg;
        }

        public String getExchange_proportion() {
            return exchange_proportion;
        }

        public String getForce_num() {
            return force_num;
        }

        public String getGold_new_user() {
            return gold_new_user;
        }

        public String getId() {
            return id;
        }

        public String getIs_allow_give() {
            return is_allow_give;
        }

        public String getIs_show_label() {
            return is_show_label;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLucky_coupon_num() {
            return lucky_coupon_num;
        }

        public String getLucky_stone_num() {
            return lucky_stone_num;
        }

        public String getLucky_text() {
            return lucky_text;
        }

        public String getLucky_value() {
            return lucky_value;
        }

        public int getLucky_value_status() {
            return lucky_value_status;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOriginal_integral() {
            return original_integral;
        }

        public String getRecommend_level() {
            return recommend_level;
        }

        public String getRecommend_mobile() {
            return recommend_mobile;
        }

        public String getRecommend_nickname() {
            return recommend_nickname;
        }

        public String getRecommend_uid() {
            return recommend_uid;
        }

        public String getSpread_register() {
            return spread_register;
        }

        public String getStock_num() {
            return stock_num;
        }

        public String getStone_num() {
            return stone_num;
        }

        public String getTeam_agent() {
            return team_agent;
        }

        public VipUserInfoBean getVipinfo() {
            return vipinfo;
        }

        /**
         * Every setter in this bean assigns its argument as is, with no trimming, parsing or null
         * check.
         */
        public void setActive_value(String active_value) {
            this.active_value = active_value;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChat_stock_num(String chat_stock_num) {
            this.chat_stock_num = chat_stock_num;
        }

        public void setCoupon_bag(String coupon_bag) {
            this.coupon_bag = coupon_bag;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public void setCredit_num(String credit_num) {
            this.credit_num = credit_num;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setDirect_agent(String direct_agent) {
            this.direct_agent = direct_agent;
        }

        public void setEx_stone_proportion(String ex_stone_proportion) {
            this.ex_stone_proportion = ex_stone_proportion;
        }

        public void setExchange_integral_msg(String exchange_integral_msg) {
            this.exchange_integral_msg = exchange_integral_msg;
        }

        public void setExchange_proportion(String exchange_proportion) {
            this.exchange_proportion = exchange_proportion;
        }

        public void setForce_num(String force_num) {
            this.force_num = force_num;
        }

        public void setGold_new_user(String gold_new_user) {
            this.gold_new_user = gold_new_user;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_allow_give(String is_allow_give) {
            this.is_allow_give = is_allow_give;
        }

        public void setIs_show_label(String is_show_label) {
            this.is_show_label = is_show_label;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLucky_coupon_num(String lucky_coupon_num) {
            this.lucky_coupon_num = lucky_coupon_num;
        }

        public void setLucky_stone_num(String lucky_stone_num) {
            this.lucky_stone_num = lucky_stone_num;
        }

        public void setLucky_text(String lucky_text) {
            this.lucky_text = lucky_text;
        }

        public void setLucky_value(String lucky_value) {
            this.lucky_value = lucky_value;
        }

        public void setLucky_value_status(int lucky_value_status) {
            this.lucky_value_status = lucky_value_status;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOriginal_integral(String original_integral) {
            this.original_integral = original_integral;
        }

        public void setRecommend_level(String recommend_level) {
            this.recommend_level = recommend_level;
        }

        public void setRecommend_mobile(String recommend_mobile) {
            this.recommend_mobile = recommend_mobile;
        }

        public void setRecommend_nickname(String recommend_nickname) {
            this.recommend_nickname = recommend_nickname;
        }

        public void setRecommend_uid(String recommend_uid) {
            this.recommend_uid = recommend_uid;
        }

        public void setSpread_register(String spread_register) {
            this.spread_register = spread_register;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public void setStone_num(String stone_num) {
            this.stone_num = stone_num;
        }

        public void setTeam_agent(String team_agent) {
            this.team_agent = team_agent;
        }

        public void setVipinfo(VipUserInfoBean vipinfo) {
            this.vipinfo = vipinfo;
        }

        /**
         * Concatenates a decoded label and value for every field in declaration order. Each string
         * value gets a literal closing quote, while lucky_value_status and vipinfo do not, and the
         * text ends with a brace after vipinfo. For example, with only id set to "7", the id
         * segment ends in 7', each unset string shows null', and the status segment shows 0.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("", "") + id + "'"
                    + StringDecoder.decode("", "") + nickname + "'"
                    + StringDecoder.decode("", "") + avatar + "'"
                    + StringDecoder.decode("", "") + money + "'"
                    + StringDecoder.decode("", "") + stock_num + "'"
                    + StringDecoder.decode("", "") + chat_stock_num + "'"
                    + StringDecoder.decode("", "") + credit_num + "'"
                    + StringDecoder.decode("", "") + stone_num + "'"
                    + StringDecoder.decode("", "") + coupon_num + "'"
                    + StringDecoder.decode("", "") + level_name + "'"
                    + StringDecoder.decode("", "") + direct_agent + "'"
                    + StringDecoder.decode("", "") + team_agent + "'"
                    + StringDecoder.decode("", "") + spread_register + "'"
                    + StringDecoder.decode("", "") + deadline + "'"
                    + StringDecoder.decode("", "") + recommend_uid + "'"
                    + StringDecoder.decode("", "") + recommend_nickname + "'"
                    + StringDecoder.decode("", "") + recommend_mobile + "'"
                    + StringDecoder.decode("", "") + recommend_level + "'"
                    + StringDecoder.decode("", "") + exchange_proportion + "'"
                    + StringDecoder.decode("", "") + lucky_stone_num + "'"
                    + StringDecoder.decode("", "") + ex_stone_proportion + "'"
                    + StringDecoder.decode("", "") + is_allow_give + "'"
                    + StringDecoder.decode("", "") + lucky_coupon_num + "'"
                    + StringDecoder.decode("", "") + is_show_label + "'"
                    + StringDecoder.decode("", "") + gold_new_user + "'"
                    + StringDecoder.decode("", "") + lucky_value + "'"
                    + StringDecoder.decode("", "") + active_value + "'"
                    + StringDecoder.decode("", "") + exchange_integral_msg
                    + "'" + StringDecoder.decode("", "") + lucky_text + "'"
                    + StringDecoder.decode("", "") + force_num + "'"
                    + StringDecoder.decode("", "") + coupon_bag + "'"
                    + StringDecoder.decode("", "") + lucky_value_status
                    + StringDecoder.decode("", "") + original_integral + "'"
                    + StringDecoder.decode("", "") + vipinfo + "}";
        }
    }

    /**
     * Three profit figures for the team section, all kept as strings.
     */
    public static class TeamServiceInfoBean implements Serializable {

        private String ye_profit;
        private String total_profit;
        private String day_profit;

        public String getDay_profit() {
            return day_profit;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public String getYe_profit() {
            return ye_profit;
        }

        public void setDay_profit(String day_profit) {
            this.day_profit = day_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public void setYe_profit(String ye_profit) {
            this.ye_profit = ye_profit;
        }

        /**
         * Prints day_profit first and ye_profit last, the reverse of declaration order, so the
         * text order is set here rather than by the field list.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("", "") + day_profit + "'"
                    + StringDecoder.decode("", "") + total_profit + "'"
                    + StringDecoder.decode("", "") + ye_profit + "'}";
        }
    }

    /**
     * Game-section revenue figures kept as strings. ye_profit is declared in this bean and in
     * three others, each as its own field, so each section's value is set independently.
     */
    public static class GameInfoBean implements Serializable {

        private String ye_profit;
        private String total_revenue;
        private String freeze_revenue;

        public String getFreeze_revenue() {
            return freeze_revenue;
        }

        public String getTotal_revenue() {
            return total_revenue;
        }

        public String getYe_profit() {
            return ye_profit;
        }

        public void setFreeze_revenue(String freeze_revenue) {
            this.freeze_revenue = freeze_revenue;
        }

        public void setTotal_revenue(String total_revenue) {
            this.total_revenue = total_revenue;
        }

        public void setYe_profit(String ye_profit) {
            this.ye_profit = ye_profit;
        }

        /**
         * Prints total_revenue, then freeze_revenue, then ye_profit, which again differs from
         * declaration order.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("", "") + total_revenue + "'"
                    + StringDecoder.decode("", "") + freeze_revenue + "'"
                    + StringDecoder.decode("", "") + ye_profit + "'}";
        }
    }

    /**
     * wait_direct_number is stored as text like the two profit fields, and none of them is parsed
     * here.
     */
    public static class PlatformInfoBean implements Serializable {

        private String wait_direct_number;
        private String ye_profit;
        private String total_profit;

        public String getTotal_profit() {
            return total_profit;
        }

        public String getWait_direct_number() {
            return wait_direct_number;
        }

        public String getYe_profit() {
            return ye_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public void setWait_direct_number(String wait_direct_number) {
            this.wait_direct_number = wait_direct_number;
        }

        public void setYe_profit(String ye_profit) {
            this.ye_profit = ye_profit;
        }

        /**
         * Prints in declaration order, as BlockInfoBean does, while the team and game sections
         * reorder their fields.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("", "")
                    + wait_direct_number + "'" + StringDecoder.decode("", "") + ye_profit + "'"
                    + StringDecoder.decode("", "") + total_profit + "'}";
        }
    }

    /**
     * Five string figures for the block section. last_month_profit exists only here, and no method
     * relates amount, proportion and the profit fields to each other.
     */
    public static class BlockInfoBean implements Serializable{

        private String proportion;
        private String amount;
        private String ye_profit;
        private String last_month_profit;
        private String total_profit;

        public String getAmount() {
            return amount;
        }

        public String getLast_month_profit() {
            return last_month_profit;
        }

        public String getProportion() {
            return proportion;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public String getYe_profit() {
            return ye_profit;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLast_month_profit(String last_month_profit) {
            this.last_month_profit = last_month_profit;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public void setYe_profit(String ye_profit) {
            this.ye_profit = ye_profit;
        }

        /**
         * Ends with a literal quote and brace after total_profit; with every field unset, each
         * value segment reads null followed by a quote.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("", "") + proportion + "'"
                    + StringDecoder.decode("", "") + amount + "'"
                    + StringDecoder.decode("", "") + ye_profit + "'"
                    + StringDecoder.decode("", "") + last_month_profit + "'"
                    + StringDecoder.decode("", "") + total_profit + "'}";
        }
    }
}
