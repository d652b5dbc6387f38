/*
 * Carries five customer-service contact strings and moves them in two ways. As a Parcelable,
 * writeToParcel writes each field and CREATOR reads them back in the same order through the Parcel
 * constructor. It is also Serializable. toString builds a readable dump from decoded labels and
 * the field values.
 */
package com.telvoro.app.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.StringDecoder;

public class AboutBean implements Parcelable, Serializable {

    private String kf_mobile;
    private String kf_weibo;
    private String kf_qq;
    private String kf_email;
    private String kf_time;

    public String getKf_email() {
        return kf_email;
    }

    public String getKf_mobile() {
        return kf_mobile;
    }

    public String getKf_qq() {
        return kf_qq;
    }

    public String getKf_time() {
        return kf_time;
    }

    public String getKf_weibo() {
        return kf_weibo;
    }

    public void setKf_email(String kf_email) {
        this.kf_email = kf_email;
    }

    public void setKf_mobile(String kf_mobile) {
        this.kf_mobile = kf_mobile;
    }

    public void setKf_qq(String kf_qq) {
        this.kf_qq = kf_qq;
    }

    public void setKf_time(String kf_time) {
        this.kf_time = kf_time;
    }

    public void setKf_weibo(String kf_weibo) {
        this.kf_weibo = kf_weibo;
    }

    @Override
    public String toString() {
        // Each value comes after a label from StringDecoder.decode and is followed by a quote; a
        // null field appears as the text null.
        return StringDecoder.decode("", "") + kf_mobile + "'"
                + StringDecoder.decode("", "") + kf_weibo + "'"
                + StringDecoder.decode("", "") + kf_qq + "'"
                + StringDecoder.decode("", "") + kf_email + "'"
                + StringDecoder.decode("", "") + kf_time + "'}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, so a new field has
        // to go at the same position in both.
        dest.writeString(this.kf_mobile);
        dest.writeString(this.kf_weibo);
        dest.writeString(this.kf_qq);
        dest.writeString(this.kf_email);
        dest.writeString(this.kf_time);
    }

    public AboutBean() {
    }

    /**
     * CREATOR calls this constructor; it reads the fields strictly in the order writeToParcel
     * wrote them, because Parcel values carry no names.
     */
    public AboutBean(Parcel in) {
        this.kf_mobile = in.readString();
        this.kf_weibo = in.readString();
        this.kf_qq = in.readString();
        this.kf_email = in.readString();
        this.kf_time = in.readString();
    }

    public static final Parcelable.Creator<AboutBean> CREATOR = new Parcelable.Creator<AboutBean>() {
        @Override
        public AboutBean createFromParcel(Parcel source) {
            return new AboutBean(source);
        }

        @Override
        public AboutBean[] newArray(int size) {
            return new AboutBean[size];
        }
    };
}
