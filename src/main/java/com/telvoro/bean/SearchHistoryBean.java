/*
 * Holds one search-history entry (text, time stamp and a type tag) that LitePal can store as a
 * table row and that can be passed between Android components as a Parcelable. Constructors take
 * the time stamp from the current clock unless the caller supplies one. A copy rebuilt through
 * CREATOR has a null type.
 */
package com.telvoro.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

import unnamed.StringDecoder;

public class SearchHistoryBean extends LitePalSupport implements Parcelable {
    private String content;
    private long sysTime;
    private String type;

    public static final Creator<SearchHistoryBean> CREATOR = new Creator<SearchHistoryBean>() {
        @Override
        public SearchHistoryBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read fields in the same order
            // writeToParcel wrote them.
            return new SearchHistoryBean(in);
        }

        @Override
        public SearchHistoryBean[] newArray(int size) {
            return new SearchHistoryBean[size];
        }
    };

    public SearchHistoryBean(){}

    public SearchHistoryBean(String content){
        this.content = content;
        this.sysTime = System.currentTimeMillis();
        // Here the type is taken from StringDecoder.decode rather than from the caller.
        this.type = StringDecoder.decode("", "");
    }

    public SearchHistoryBean(String content,String type){
        this.content = content;
        this.sysTime = System.currentTimeMillis();
        this.type = type;
    }

    public SearchHistoryBean(String content,long sysTime){
        this.content = content;
        // The type stays null with this constructor.
        this.sysTime = sysTime;
    }

    public SearchHistoryBean(Parcel in) {
        // The read order, string then long, must match writeToParcel; swapping the two reads would
        // misread the parcel.
        content = in.readString();
        sysTime = in.readLong();
    }

    public String getContent() {
        return content;
    }

    public long getSysTime() {
        return sysTime;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The type is not parcelled; only content and time travel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(sysTime);
    }
}
