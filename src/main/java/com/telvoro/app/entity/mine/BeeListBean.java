/*
 * Models a response with one InfoBean summary and a list of ListBean records, all held as strings.
 * InfoBean holds level, type, description, reach and count values. ListBean holds one record with
 * an id, member, title, confirm time and amount. Only the direct count has logic: it starts from a
 * decoded default, and its getter replaces a null or empty value with a decoded fallback.
 */
package com.telvoro.app.entity.mine;

import android.text.TextUtils;

import java.util.List;

import unnamed.StringDecoder;

public class BeeListBean {

    /**
     * Null until setInfo runs, so callers must check it before reading summary fields.
     */
    private InfoBean info;
    private List<ListBean> lists;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getLists() {
        return lists;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setLists(List<ListBean> lists) {
        this.lists = lists;
    }

    public static class InfoBean {
        private String wait_direct_number;
        private String recommend_level;
        private String type;
        private String desc;
        /**
         * Initialized from StringDecoder.decode, so a new InfoBean does not start with the plain
         * field default for this value.
         */
        private String direct_number = StringDecoder.decode("", "");
        private String is_reach;
        private String ye_profit;

        public String getDesc() {
            return desc;
        }

        public String getDirect_number() {
            // TextUtils.isEmpty is true for null and for a zero-length string. After
            // setDirect_number(null) or a zero-length value, this getter returns the decoded
            // fallback. Any other value, including whitespace only, is returned as stored.
            return TextUtils.isEmpty(direct_number) ? StringDecoder.decode("", "") : direct_number;
        }

        public String getIs_reach() {
            return is_reach;
        }

        public String getRecommend_level() {
            return recommend_level;
        }

        public String getType() {
            return type;
        }

        public String getWait_direct_number() {
            return wait_direct_number;
        }

        public String getYe_profit() {
            return ye_profit;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDirect_number(String direct_number) {
            this.direct_number = direct_number;
        }

        public void setIs_reach(String is_reach) {
            this.is_reach = is_reach;
        }

        public void setRecommend_level(String recommend_level) {
            this.recommend_level = recommend_level;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWait_direct_number(String wait_direct_number) {
            this.wait_direct_number = wait_direct_number;
        }

        public void setYe_profit(String ye_profit) {
            this.ye_profit = ye_profit;
        }
    }

    /**
     * One row of the lists field. Every value is a string, so amount must be parsed before any
     * arithmetic.
     */
    public static class ListBean {

        private String id;
        private String member_id;
        private String title;
        private String confirm_bonus_time;
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getConfirm_bonus_time() {
            return confirm_bonus_time;
        }

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setConfirm_bonus_time(String confirm_bonus_time) {
            this.confirm_bonus_time = confirm_bonus_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
