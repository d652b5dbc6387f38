/*
 * Serializable record of five handles (wechat, douyin, weibo, qq, qq_group), an int id, an int
 * member_id, and creation and update times. Every field starts as null or 0 and changes only
 * through its setter. toString prints all nine fields.
 */
package com.telvoro.common.http.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SocialBean implements Serializable {
    /**
     * Both times are kept as plain strings; nothing here parses them or checks their format.
     */
    private String create_time;
    private String douyin;
    /**
     * id and member_id are ints, so an unset value reads as 0, never null.
     */
    private int id;
    private int member_id;
    private String qq;
    private String qq_group;
    private String update_time;
    private String wechat;
    private String weibo;

    public SocialBean() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDouyin() {
        return douyin;
    }

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getQq() {
        return qq;
    }

    public String getQq_group() {
        return qq_group;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDouyin(String douyin) {
        this.douyin = douyin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    @Override
    public String toString() {
        // Prints id and member_id first, bare because they are ints, then the handles and the two
        // times, each followed by a single quote; a null string prints as "null".
        return StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + member_id +
                StringDecoder.decode("", "") + wechat + '\'' +
                StringDecoder.decode("", "") + douyin + '\'' +
                StringDecoder.decode("", "") + weibo + '\'' +
                StringDecoder.decode("", "") + qq + '\'' +
                StringDecoder.decode("", "") + qq_group + '\'' +
                StringDecoder.decode("", "") + create_time + '\'' +
                StringDecoder.decode("", "") + update_time + '\'' +
                '}';
    }
}
