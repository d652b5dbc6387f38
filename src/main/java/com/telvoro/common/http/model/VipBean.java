/*
 * Holds one membership record: int ids, counters and flags, a long expiry and two String
 * timestamps. Plain getters and setters expose each field, and toString joins decoded labels with
 * the field values into one line.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class VipBean implements Serializable {

    private int id;
    private int member_id;
    private int type;
    /**
     * expired_time is a long here, while VipUserInfoBean keeps its expired_time as a String. Code
     * that moves values between the two must convert them.
     */
    private long expired_time;
    /**
     * is_vip is an int that defaults to 0, and nothing limits it to 0 or 1.
     */
    private int is_vip;
    private int card_top_num;
    private int group_top_num;
    private String create_time;
    private String update_time;

    public int getCard_top_num() {
        return card_top_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getExpired_time() {
        return expired_time;
    }

    public int getGroup_top_num() {
        return group_top_num;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCard_top_num(int card_top_num) {
        this.card_top_num = card_top_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
    }

    public void setGroup_top_num(int group_top_num) {
        this.group_top_num = group_top_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Each segment is a decoded label followed by a field value. Only create_time and
        // update_time get a closing quote appended, and the whole string ends with '}'. A null
        // create_time prints as the text null followed by the quote, because string concatenation
        // turns null into "null".
        return StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + member_id +
                StringDecoder.decode("", "") + type +
                StringDecoder.decode("", "") + expired_time +
                StringDecoder.decode("", "") + is_vip +
                StringDecoder.decode("", "") + card_top_num +
                StringDecoder.decode("", "") + group_top_num +
                StringDecoder.decode("", "") + create_time + '\'' +
                StringDecoder.decode("", "") + update_time + '\'' +
                '}';
    }
}
