/*
 * Wraps a single title string so it can be passed by Java serialization or as an Android Parcel,
 * rebuilt through CREATOR.
 */
package com.telvoro.common.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LevelBean implements Parcelable, Serializable {

    private String title;
    public LevelBean(){}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only title; the Parcel constructor reads that one string back, so both must
        // change together.
        parcel.writeString(this.title);
    }

    public LevelBean(Parcel parcel) {
        title = parcel.readString();
    }
    public static final Parcelable.Creator<LevelBean> CREATOR = new Parcelable.Creator<LevelBean>() {
        @Override
        public LevelBean createFromParcel(Parcel parcel) {
            return new LevelBean(parcel);
        }
        @Override
        public LevelBean[] newArray(int size) {
            return new LevelBean[size];
        }
    };

}
