/*
 * Holds one record as strings: ids, a remark, a number, date fields, an action number and type, an
 * operate type and a current original integral value. Two fields, number and action_num, start
 * from a decoded default. The others stay null until set, and every getter returns the stored
 * value unchanged.
 */
package com.telvoro.app.entity.mine;

import unnamed.StringDecoder;

public class IntegralListBean {

    private String id;
    private String user_id;
    private String member_id;
    private String remark;
    /**
     * Initialized from StringDecoder.decode when the object is built; a later setNumber call
     * replaces it, even with null.
     */
    private String number = StringDecoder.decode("", "");
    private String dateline;
    /**
     * Follows the same pattern as number. Unlike BeeListBean's direct count, this getter has no
     * empty check, so a null that was set comes back as null.
     */
    private String action_num = StringDecoder.decode("", "");
    private String datetime;
    private String action_type;
    private String operate_type;
    /**
     * Stored as a string; nothing here parses it or checks its range.
     */
    private String current_original_integral;

    public String getAction_num() {
        return action_num;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getCurrent_original_integral() {
        return current_original_integral;
    }

    public String getDateline() {
        return dateline;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNumber() {
        return number;
    }

    public String getOperate_type() {
        return operate_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAction_num(String action_num) {
        this.action_num = action_num;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setCurrent_original_integral(String current_original_integral) {
        this.current_original_integral = current_original_integral;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
