/*
 * Stores a customer's login and profile strings: type, status, username, token, nickname, sex, age
 * and avatar. It offers three ways to move them. It extends LitePal's LitePalSupport so LitePal
 * can persist it as a table row. It implements Parcelable through writeToParcel, the Parcel
 * constructor and CREATOR. It is also Serializable. toString joins decoded labels with every
 * field.
 */
package com.telvoro.app.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

import unnamed.StringDecoder;

public class CustomerBean extends LitePalSupport implements Parcelable, Serializable {

    private String type;
    private String status;
    private String username;
    private String token;
    private String nickname;
    private String sex;
    private String age;
    private String headimg;

    public String getAge() {
        return age;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's default no-argument
     * one.
     */
    public CustomerBean() {
    }

    @Override
    public String toString() {
        // Fields print in the same order as the Parcel layout, each after a decoded label and
        // followed by a quote.
        return StringDecoder.decode("", "") + username + "'"
                + StringDecoder.decode("", "") + token + "'"
                + StringDecoder.decode("", "") + nickname + "'"
                + StringDecoder.decode("", "") + sex + "'"
                + StringDecoder.decode("", "") + age + "'"
                + StringDecoder.decode("", "") + headimg + "'"
                + StringDecoder.decode("", "") + type + "'"
                + StringDecoder.decode("", "") + status + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the Parcel layout: username, token, nickname, sex, age, headimg, type,
        // status. The Parcel constructor reads the same sequence, so both must change together.
        dest.writeString(this.username);
        dest.writeString(this.token);
        dest.writeString(this.nickname);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.headimg);
        dest.writeString(this.type);
        dest.writeString(this.status);
    }

    /**
     * Reads the eight strings in writeToParcel's order. Because every field is a string, a
     * mismatch would shift values into the wrong fields without any error.
     */
    public CustomerBean(Parcel in) {
        this.username = in.readString();
        this.token = in.readString();
        this.nickname = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.headimg = in.readString();
        this.type = in.readString();
        this.status = in.readString();
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this static field, as the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<CustomerBean> CREATOR = new Parcelable.Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel source) {
            return new CustomerBean(source);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };
}
