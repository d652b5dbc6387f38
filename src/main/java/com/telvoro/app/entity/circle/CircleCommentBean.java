/*
 * Represents one comment on a moment, holding the commenter's identity, the replied-to member and
 * a third set of hf fields, all as Strings. Every accessor is a direct field read or write. The
 * moment id is exposed through getMoments_id and setMoments_id, although the field is named
 * moment_id. Self identity appears twice, as member_nickname/member_avatar and as nickname/avatar,
 * and neither pair is filled from the other.
 */
package com.telvoro.app.entity.circle;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it and prevents reading instances serialized before
 * the change.
 */
public class CircleCommentBean implements Serializable {

    private String id;
    private String moment_id;
    private String member_id;
    private String content;
    private String create_time;
    private String update_time;
    /**
     * parent_id is a String, so callers must parse it before applying the greater-than-zero test
     * its comment describes, and must handle null before parsing.
     */
    private String parent_id;//大于0表示回复评论

    /**
     * 此时是自己的个人信息
     */
    private String member_nickname;//自己的昵称
    /**
     * 此时是被回复人的个人信息
     */
    private String parent_member_id;//被回复评论人的id
    private String parent_member_nickname;


    /**
     * 此时是自己的个人信息
     */
    private String member_avatar;//自己的头像
    /**
     * 此时是被回复人的个人信息
     */
    private String parent_member_avatar;


    /**
     * friend_moment_id is a separate field from moment_id, and neither setter updates the other.
     */
    private String friend_moment_id;//自己评论相对应动态的id
    private String avatar;//自己的头像
    private String nickname;//自己的昵称

    /**
     * 作者被回复者的信息
     */
    private String hf_member_id;
    /**
     * hf_nickname and hf_remark_name are kept apart, so any choice between a remark name and a
     * nickname for display is made by the caller.
     */
    private String hf_nickname;
    private String hf_remark_name;


    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFriend_moment_id() {
        return friend_moment_id;
    }

    public String getHf_member_id() {
        return hf_member_id;
    }

    public String getHf_nickname() {
        return hf_nickname;
    }

    public String getHf_remark_name() {
        return hf_remark_name;
    }

    public String getId() {
        return id;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    /**
     * Reads moment_id; the accessor name differs from the field name, which matters to any tool
     * that maps by accessor rather than by field.
     */
    public String getMoments_id() {
        return moment_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getParent_member_avatar() {
        return parent_member_avatar;
    }

    public String getParent_member_id() {
        return parent_member_id;
    }

    public String getParent_member_nickname() {
        return parent_member_nickname;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFriend_moment_id(String friend_moment_id) {
        this.friend_moment_id = friend_moment_id;
    }

    public void setHf_member_id(String hf_member_id) {
        this.hf_member_id = hf_member_id;
    }

    public void setHf_nickname(String hf_nickname) {
        this.hf_nickname = hf_nickname;
    }

    public void setHf_remark_name(String hf_remark_name) {
        this.hf_remark_name = hf_remark_name;
    }

    public void setId(String id) {
        this.id = id;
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
        this.moment_id = moments_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_member_avatar(String parent_member_avatar) {
        this.parent_member_avatar = parent_member_avatar;
    }

    public void setParent_member_id(String parent_member_id) {
        this.parent_member_id = parent_member_id;
    }

    public void setParent_member_nickname(String parent_member_nickname) {
        this.parent_member_nickname = parent_member_nickname;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
