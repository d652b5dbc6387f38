/*
 * Serializable holder for a set of service URLs (server, demand, nearby skill, skill store), the
 * user's id, nickname and avatar, and an integer is_check value. Apart from toString it only
 * stores and returns these values.
 */
package com.telvoro.app.entity;

import java.io.Serializable;

import unnamed.StringDecoder;

public class CourseUrlBean implements Serializable {

    private String avatar;
    private String demand_url;
    private int is_check;
    private String nickname;
    private String server_url;
    private String skill_nearby_url;
    private String skill_store_url;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getDemand_url() {
        return demand_url;
    }

    public int getIs_check() {
        return is_check;
    }

    public String getNickname() {
        return nickname;
    }

    public String getServer_url() {
        return server_url;
    }

    public String getSkill_nearby_url() {
        return skill_nearby_url;
    }

    public String getSkill_store_url() {
        return skill_store_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDemand_url(String demand_url) {
        this.demand_url = demand_url;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setSkill_nearby_url(String skill_nearby_url) {
        this.skill_nearby_url = skill_nearby_url;
    }

    public void setSkill_store_url(String skill_store_url) {
        this.skill_store_url = skill_store_url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Joins a label from StringDecoder.decode with each value, quotes the string values,
        // leaves is_check unquoted and ends with a brace. Avatar and nickname are not included in
        // the output.
        return StringDecoder.decode("", "") + server_url + '\'' +
                StringDecoder.decode("", "") + demand_url + '\'' +
                StringDecoder.decode("", "") + skill_nearby_url + '\'' +
                StringDecoder.decode("", "") + skill_store_url + '\'' +
                StringDecoder.decode("", "") + is_check +
                StringDecoder.decode("", "") + user_id + '\'' +
                '}';
    }
}
