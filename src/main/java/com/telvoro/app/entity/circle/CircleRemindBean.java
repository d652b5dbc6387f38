/*
 * Holds one circle reminder as four strings: an avatar, the id of the member it came from, a
 * moment id and a nickname. Each private field is read and written only by its own getter and
 * setter, with no checks, so any field never set stays null.
 */
package com.telvoro.app.entity.circle;

//通知消息
public class CircleRemindBean {

    private String avatar;
    private String from_member_id;
    private String moment_id;
    private String nickname;


    public String getAvatar() {
        return avatar;
    }

    public String getFrom_member_id() {
        return from_member_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public String getNickname() {
        return nickname;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFrom_member_id(String from_member_id) {
        this.from_member_id = from_member_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


}
