/*
 * Serializable bean for a member with int age and sex and double coordinates, exposed through
 * plain getters and setters. Its pivot field holds another FriendMemberBean, so records can nest
 * to any depth, and both serialization and toString follow that chain.
 */
package com.telvoro.app.entity.friend;

import java.io.Serializable;

import unnamed.StringDecoder;

public class FriendMemberBean implements Serializable {
    private int age;
    private String avatar;
    private String id;
    /**
     * Unset doubles are 0.0, so a position that was never set reads as 0,0.
     */
    private double latitude;
    private double longitude;
    private String member_id;
    private String nickname;
    /**
     * Self-typed link whose chain must end in null. A cycle, such as a bean whose pivot is itself,
     * makes toString recurse until a StackOverflowError.
     */
    private FriendMemberBean pivot;
    private String profession;
    private int sex;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public FriendMemberBean getPivot() {
        return pivot;
    }

    public String getProfession() {
        return profession;
    }

    public int getSex() {
        return sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPivot(FriendMemberBean pivot) {
        this.pivot = pivot;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Concatenates label text from StringDecoder.decode with each field. String fields get a
     * trailing apostrophe and numbers do not, and pivot is rendered through its own toString, or
     * as null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + id + "'" +
                StringDecoder.decode("", "") + member_id + "'" +
                StringDecoder.decode("", "") + nickname + "'" +
                StringDecoder.decode("", "") + avatar + "'" +
                StringDecoder.decode("", "") + sex +
                StringDecoder.decode("", "") + age +
                StringDecoder.decode("", "") + profession + "'" +
                StringDecoder.decode("", "") + longitude +
                StringDecoder.decode("", "") + latitude +
                StringDecoder.decode("", "") + pivot +
                "}";
    }
}
