/*
 * Carries one member's friend and chat settings: identifiers, a setting code, a background image
 * URL, six is_ban_* integer flags and two timestamps kept as strings. Apart from toString it is
 * only getters and setters, and it can travel only by Java serialization.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * Implements Serializable but not Parcelable, so passing it in an Intent or Bundle goes through
 * Java serialization rather than a Parcel.
 */
public class FriendSettingRepBean implements Serializable {
    private String id;
    private String member_id;
    /**
     * A single int whose values are not interpreted anywhere in this class.
     */
    private int setting;
    private String background_url;
    /**
     * The is_ban_* flags are ints that start at 0 until a setter runs, so a bean whose flags were
     * never filled reads the same as one whose flags are all 0.
     */
    private int is_ban_stranger_chat;
    private int is_ban_friend_validate;
    private int is_ban_mobile_friend_apply;
    private int is_ban_ping_id_friend_apply;
    private int is_ban_qrcode_friend_apply;
    private int is_ban_group_friend_apply;
    /**
     * Both timestamps are stored as given, with no parsing or format check.
     */
    private String create_time;
    private String update_time;

    public String getBackground_url() {
        return background_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_ban_friend_validate() {
        return is_ban_friend_validate;
    }

    public int getIs_ban_group_friend_apply() {
        return is_ban_group_friend_apply;
    }

    public int getIs_ban_mobile_friend_apply() {
        return is_ban_mobile_friend_apply;
    }

    public int getIs_ban_ping_id_friend_apply() {
        return is_ban_ping_id_friend_apply;
    }

    public int getIs_ban_qrcode_friend_apply() {
        return is_ban_qrcode_friend_apply;
    }

    public int getIs_ban_stranger_chat() {
        return is_ban_stranger_chat;
    }

    public String getMember_id() {
        return member_id;
    }

    public int getSetting() {
        return setting;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_ban_friend_validate(int is_ban_friend_validate) {
        this.is_ban_friend_validate = is_ban_friend_validate;
    }

    public void setIs_ban_group_friend_apply(int is_ban_group_friend_apply) {
        this.is_ban_group_friend_apply = is_ban_group_friend_apply;
    }

    public void setIs_ban_mobile_friend_apply(int is_ban_mobile_friend_apply) {
        this.is_ban_mobile_friend_apply = is_ban_mobile_friend_apply;
    }

    public void setIs_ban_ping_id_friend_apply(int is_ban_ping_id_friend_apply) {
        this.is_ban_ping_id_friend_apply = is_ban_ping_id_friend_apply;
    }

    public void setIs_ban_qrcode_friend_apply(int is_ban_qrcode_friend_apply) {
        this.is_ban_qrcode_friend_apply = is_ban_qrcode_friend_apply;
    }

    public void setIs_ban_stranger_chat(int is_ban_stranger_chat) {
        this.is_ban_stranger_chat = is_ban_stranger_chat;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // The string fields member_id, background_url, create_time and update_time are each
        // followed by a single quote, while id and the int fields are not. Each value is preceded
        // by a piece from StringDecoder.decode, and the text ends with '}.
        return StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + member_id + "'" +
                StringDecoder.decode("", "") + setting +
                StringDecoder.decode("", "") + background_url + "'" +
                StringDecoder.decode("", "") + is_ban_stranger_chat +
                StringDecoder.decode("", "") + is_ban_friend_validate +
                StringDecoder.decode("", "") + is_ban_mobile_friend_apply +
                StringDecoder.decode("", "") + is_ban_ping_id_friend_apply +
                StringDecoder.decode("", "") + is_ban_qrcode_friend_apply +
                StringDecoder.decode("", "") + is_ban_group_friend_apply +
                StringDecoder.decode("", "") + create_time + "'" +
                StringDecoder.decode("", "") + update_time + "'}";
    }
}
