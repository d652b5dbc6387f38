/*
 * Carries a membership summary for one user: profile basics, equity and upgrade texts,
 * purchase-limit details and membership flags. Almost every value is a String, including ids and
 * the expiry time. The exceptions are is_vip, is_ban, can_renew and is_unlimited, which are ints
 * defaulting to 0. Accessors store and return fields unchanged, and toString builds one line from
 * decoded labels and most of the fields.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class VipUserInfoBean implements Serializable {

    private String avatar;
    private String nickname;
    /**
     * user_equity, equity_desc and button_name are separate free-text Strings, and the bean does
     * not tie them to is_vip or any other flag.
     */
    private String user_equity;
    private String equity_desc;
    private String button_name;
    private String mobile;
    /**
     * id, member_id and type are Strings here, whereas VipBean holds the same-named values as
     * ints, so values copied between the two need parsing.
     */
    private String id;
    private String member_id;
    private String type;
    /**
     * expired_time is text, so comparing it with a time means parsing it first. A null or
     * non-numeric value cannot be ordered as it stands.
     */
    private String expired_time;
    private String create_time;
    private String update_time;
    private String gemstone;
    private String judge_type_name;
    private String judge_type;
    private String today_limit_desc;
    /**
     * today_limit_times is a String rather than a number, so a count must be parsed before any
     * arithmetic. today_limit_desc is separate text that is not derived from it.
     */
    private String today_limit_times;
    private String upgrade_vip_desc;
    /**
     * These int flags default to 0 when never set, which reads the same as an explicit 0 from the
     * caller's side.
     */
    private int is_vip;
    private int is_ban;
    private int can_renew;
    private String msg;
    private int is_unlimited;
    /**
     * limit_buy_price is a String, so the price keeps whatever formatting it was given and is not
     * validated or converted.
     */
    private String limit_buy_price;
    private String limit_buy_msg;

    public String getAvatar() {
        return avatar;
    }

    public String getButton_name() {
        return button_name;
    }

    public int getCan_renew() {
        return can_renew;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEquity_desc() {
        return equity_desc;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public String getGemstone() {
        return gemstone;
    }

    public String getId() {
        return id;
    }

    public int getIs_ban() {
        return is_ban;
    }

    public int getIs_unlimited() {
        return is_unlimited;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getJudge_type() {
        return judge_type;
    }

    public String getJudge_type_name() {
        return judge_type_name;
    }

    public String getLimit_buy_msg() {
        return limit_buy_msg;
    }

    public String getLimit_buy_price() {
        return limit_buy_price;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToday_limit_desc() {
        return today_limit_desc;
    }

    public String getToday_limit_times() {
        return today_limit_times;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpgrade_vip_desc() {
        return upgrade_vip_desc;
    }

    public String getUser_equity() {
        return user_equity;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEquity_desc(String equity_desc) {
        this.equity_desc = equity_desc;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public void setGemstone(String gemstone) {
        this.gemstone = gemstone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_ban(int is_ban) {
        this.is_ban = is_ban;
    }

    /**
     * Any int is accepted, and the setter does not restrict the flag to 0 or 1.
     */
    public void setIs_unlimited(int is_unlimited) {
        this.is_unlimited = is_unlimited;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setJudge_type(String judge_type) {
        this.judge_type = judge_type;
    }

    public void setJudge_type_name(String judge_type_name) {
        this.judge_type_name = judge_type_name;
    }

    public void setLimit_buy_msg(String limit_buy_msg) {
        this.limit_buy_msg = limit_buy_msg;
    }

    public void setLimit_buy_price(String limit_buy_price) {
        this.limit_buy_price = limit_buy_price;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToday_limit_desc(String today_limit_desc) {
        this.today_limit_desc = today_limit_desc;
    }

    public void setToday_limit_times(String today_limit_times) {
        this.today_limit_times = today_limit_times;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpgrade_vip_desc(String upgrade_vip_desc) {
        this.upgrade_vip_desc = upgrade_vip_desc;
    }

    public void setUser_equity(String user_equity) {
        this.user_equity = user_equity;
    }

    @Override
    public String toString() {
        // Each String field is followed by a quote character, int fields are not, and the text
        // ends with '}'. gemstone and can_renew are not part of the output, so they never appear
        // when the bean is printed. A null nickname shows as its label, then the text null, then
        // the quote.
        return StringDecoder.decode("", "") + avatar + '\'' +
                StringDecoder.decode("", "") + nickname + '\'' +
                StringDecoder.decode("", "") + user_equity + '\'' +
                StringDecoder.decode("", "") + equity_desc + '\'' +
                StringDecoder.decode("", "") + button_name + '\'' +
                StringDecoder.decode("", "") + mobile + '\'' +
                StringDecoder.decode("", "") + id + '\'' +
                StringDecoder.decode("", "") + member_id + '\'' +
                StringDecoder.decode("", "") + type + '\'' +
                StringDecoder.decode("", "") + expired_time + '\'' +
                StringDecoder.decode("", "") + create_time + '\'' +
                StringDecoder.decode("", "") + update_time + '\'' +
                StringDecoder.decode("", "") + judge_type_name + '\'' +
                StringDecoder.decode("", "") + judge_type + '\'' +
                StringDecoder.decode("", "") + today_limit_desc + '\'' +
                StringDecoder.decode("", "") + today_limit_times + '\'' +
                StringDecoder.decode("", "") + upgrade_vip_desc + '\'' +
                StringDecoder.decode("", "") + is_vip +
                StringDecoder.decode("", "") + is_ban +
                StringDecoder.decode("", "") + msg + '\'' +
                StringDecoder.decode("", "") + is_unlimited +
                StringDecoder.decode("", "") + limit_buy_price + '\'' +
                StringDecoder.decode("", "") + limit_buy_msg + '\'' +
                '}';
    }
}
