/*
 * Holds one authentication record as six string fields that can travel by Java serialization or as
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in one fixed
 * order. CREATOR is the hook Android calls to rebuild an instance from such a Parcel.
 */
package com.telvoro.common.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.StringDecoder;

public class AuthBean implements Parcelable, Serializable {

    private String type_info_id;
    private String status;
    private String reason;
    private String title;
    private String is_bio;
    private String truename;
    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public AuthBean(){}

    public String getIs_bio() {
        return is_bio;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTruename() {
        return truename;
    }

    public String getType_info_id() {
        return type_info_id;
    }

    public void setIs_bio(String is_bio) {
        this.is_bio = is_bio;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setType_info_id(String type_info_id) {
        this.type_info_id = type_info_id;
    }

    @Override
    public String toString() {
        // Each value is preceded by a piece returned by StringDecoder.decode and followed by a
        // single quote, so a null field shows as null'; the text closes with '}.
        return StringDecoder.decode("", "") + type_info_id + "'" +
                StringDecoder.decode("", "") + status + "'" +
                StringDecoder.decode("", "") + reason + "'" +
                StringDecoder.decode("", "") + title + "'" +
                StringDecoder.decode("", "") + is_bio + "'" +
                StringDecoder.decode("", "") + truename + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel format: the Parcel constructor reads the same sequence, so
        // adding or moving a field here needs the matching change there. The flags argument is not
        // used.
        parcel.writeString(this.type_info_id);
        parcel.writeString(this.status);
        parcel.writeString(this.reason);
        parcel.writeString(this.title);
        parcel.writeString(this.is_bio);
        parcel.writeString(this.truename);
    }

    /**
     * Reads back in writeToParcel's order; a mismatch does not fail but shifts values into the
     * wrong fields.
     */
    public AuthBean(Parcel parcel) {
        type_info_id = parcel.readString();
        status = parcel.readString();
        reason = parcel.readString();
        title = parcel.readString();
        is_bio = parcel.readString();
        truename = parcel.readString();
    }
    public static final Parcelable.Creator<AuthBean> CREATOR = new Parcelable.Creator<AuthBean>() {
        @Override
        public AuthBean createFromParcel(Parcel parcel) {
            return new AuthBean(parcel);
        }
        @Override
        public AuthBean[] newArray(int size) {
            return new AuthBean[size];
        }
    };

}
