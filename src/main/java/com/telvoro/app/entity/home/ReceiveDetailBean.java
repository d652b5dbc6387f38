/*
 * Carries one record of a receipt against a red envelope: the envelope and member ids, the
 * receiver's nickname and avatar, the amount and three times, each with a plain getter and setter
 * and no other logic.
 */
package com.telvoro.app.entity.home;

public class ReceiveDetailBean{

    private String id;
    private String square_red_envelope_id;
    private String receive_member_id;
    private String nickname;
    private String avatar;
    /**
     * receive_time is a long while create_time and update_time are Strings, so code that formats
     * or compares these times must handle the two kinds separately.
     */
    private long receive_time;
    /**
     * amount stays a String, so any arithmetic on it needs a parse first.
     */
    private String amount;
    private String create_time;
    private String update_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSquare_red_envelope_id() {
        return square_red_envelope_id;
    }

    public void setSquare_red_envelope_id(String square_red_envelope_id) {
        this.square_red_envelope_id = square_red_envelope_id;
    }

    public String getReceive_member_id() {
        return receive_member_id;
    }

    public void setReceive_member_id(String receive_member_id) {
        this.receive_member_id = receive_member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(long receive_time) {
        this.receive_time = receive_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
