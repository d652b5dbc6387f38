/*
 * Represents one like on a moment, with String ids and timestamps, an int is_like and a local
 * isCancelPraise flag. The nickname getter falls back between two name fields, while every other
 * accessor returns or sets its field directly. The moment id is stored in moments_id, which is
 * declared at the end of the class.
 */
package com.telvoro.app.entity.circle;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the set of fields changes the
 * computed id and previously serialized instances no longer load.
 */
public class CirclePraiseBean implements Serializable {

    private String id;
    private String member_id;
    private String friend_moment_id;
    private String create_time;
    private String update_time;
    private String member_nickname;
    private String member_avatar;
    private String nickname;
    private String avatar;
    private int is_like;

    /**
     * isCancelPraise starts false and is changed only through setCancelPraise.
     */
    private boolean isCancelPraise;


    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFriend_moment_id() {
        return friend_moment_id;
    }

    public String getId() {
        return id;
    }

    public int getIs_like() {
        return is_like;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    /**
     * Prefers member_nickname and falls back to nickname when it is null or empty; for example,
     * member_nickname "" with nickname "abc" returns "abc", and if both are empty the nickname
     * value, empty or null, is returned.
     */
    public String getMember_nickname() {
        if (TextUtils.isEmpty(member_nickname)){
            return nickname;
        }
        return member_nickname;
    }

    public String getMoments_id() {
        return moments_id;
    }

    /**
     * Returns nickname as stored, without the fallback that getMember_nickname applies.
     */
    public String getNickname() {
        return nickname;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isCancelPraise() {
        return isCancelPraise;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCancelPraise(boolean cancelPraise) {
        isCancelPraise = cancelPraise;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFriend_moment_id(String friend_moment_id) {
        this.friend_moment_id = friend_moment_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMoments_id(String moments_id) {
        this.moments_id = moments_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    private String moments_id;



}
