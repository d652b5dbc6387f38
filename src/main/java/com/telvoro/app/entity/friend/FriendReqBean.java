/*
 * Serializable bean holding one relation record between two member ids, with int flags, a remark
 * name, mobile_arr as a list alongside mobile_arr_json as a string, and a list of MemberTagBean
 * tags. Every member is a plain field with a getter and setter, and no method derives or validates
 * anything. No toString is declared, so it prints in Object's default form.
 */
package com.telvoro.app.entity.friend;

import java.io.Serializable;
import java.util.List;

/**
 * 好友请求相关
 */
public class FriendReqBean implements Serializable {

    private String desc; // string 请求描述
    private String friend_member_id; // 好友用户 ID
    private String id;
    /**
     * These flags are ints, not booleans, and no accessor here maps them to true or false.
     */
    private int is_ban_her_moment;//是否禁止看她的动态
    private int is_ban_my_moment;//是否禁止看我动态

    private int is_block;// 是否拉黑
    private int is_friend;// 是否是好友
    private int is_star;// 是否是星标好友
    private String member_id; // string 用户自身 ID
    /**
     * mobile_arr and mobile_arr_json are independent fields: setting either leaves the other
     * unchanged, so code that updates one must also update the other if they are to match.
     */
    private List<String> mobile_arr;
    private String mobile_arr_json;

    private String remark_name;
    /**
     * getTag returns the same list instance that setTag stored, so changes made through it affect
     * this bean.
     */
    private List<MemberTagBean> tag;

    public String getDesc() {
        return desc;
    }

    public String getFriend_member_id() {
        return friend_member_id;
    }

    public String getId() {
        return id;
    }

    public int getIs_ban_her_moment() {
        return is_ban_her_moment;
    }

    public int getIs_ban_my_moment() {
        return is_ban_my_moment;
    }

    public int getIs_block() {
        return is_block;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getIs_star() {
        return is_star;
    }

    public String getMember_id() {
        return member_id;
    }

    public List<String> getMobile_arr() {
        return mobile_arr;
    }

    public String getMobile_arr_json() {
        return mobile_arr_json;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public List<MemberTagBean> getTag() {
        return tag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFriend_member_id(String friend_member_id) {
        this.friend_member_id = friend_member_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_ban_her_moment(int is_ban_her_moment) {
        this.is_ban_her_moment = is_ban_her_moment;
    }

    public void setIs_ban_my_moment(int is_ban_my_moment) {
        this.is_ban_my_moment = is_ban_my_moment;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMobile_arr(List<String> mobile_arr) {
        this.mobile_arr = mobile_arr;
    }

    public void setMobile_arr_json(String mobile_arr_json) {
        this.mobile_arr_json = mobile_arr_json;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setTag(List<MemberTagBean> tag) {
        this.tag = tag;
    }
}
