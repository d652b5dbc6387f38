/*
 * Holds a video path and an optional cover path, and can be passed as either a Parcelable or a
 * Serializable. Its setters return this, so calls can be chained, as in new
 * VideoBean(p).setCover(c).
 */
package com.telvoro.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoBean implements Parcelable, Serializable {
    private String path;

    private String cover;

    /**
     * Only the path is set; the cover stays null until setCover is called.
     */
    public VideoBean(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public String getPath() {
        return path;
    }

    public VideoBean setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public VideoBean setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes path and then cover; the Parcel constructor must read them in the same order or
        // the two values swap.
        dest.writeString(this.path);
        dest.writeString(this.cover);
    }

    public VideoBean() {
    }

    public VideoBean(Parcel in) {
        this.path = in.readString();
        this.cover = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild a VideoBean from a parcel.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
