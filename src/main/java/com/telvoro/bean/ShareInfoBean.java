/*
 * Carries the image, title, description and link of a share, and can travel between Android
 * components either parceled or through Java serialization. The Parcel constructor and
 * writeToParcel move the four strings in one fixed order, so the two must always be changed
 * together.
 */
package com.telvoro.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ShareInfoBean implements Parcelable, Serializable {

    private String share_img;
    private String share_title;
    private String share_desc;
    private String share_url;

    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            // Each unparceled copy is a new object built by the Parcel constructor.
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Leaves all four fields null until the setters run.
     */
    public ShareInfoBean() {

    }

    public ShareInfoBean(Parcel in) {
        // The order image, title, description, link must mirror writeToParcel; a mismatch would
        // silently swap values between fields.
        share_img = in.readString();
        share_title = in.readString();
        share_desc = in.readString();
        share_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings, and readString gives them back as null.
        dest.writeString(share_img);
        dest.writeString(share_title);
        dest.writeString(share_desc);
        dest.writeString(share_url);
    }
}
