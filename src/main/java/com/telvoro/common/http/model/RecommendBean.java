/*
 * Eleven string fields that can be passed either as Serializable or as an Android Parcelable.
 * writeToParcel writes all eleven in a fixed order, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order, so the two lists must always change together.
 * readFromParcel and toString each cover only the first six fields.
 */
package com.telvoro.common.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.StringDecoder;

public class RecommendBean implements Serializable, Parcelable {
    private String nickname;
    private String friend_num;
    private String group_num;
    private String fans_num;
    private String follow_num;
    private String view_num;

    public RecommendBean() {
    }

    /**
     * These five fields are declared after the constructor, but the parcel code still writes and
     * reads them, after the first six.
     */
    private String like_me;
    private String my_like;
    private String like_num;
    private String view;
    private String friend;

    public String getFans_num() {
        return fans_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getFriend() {
        return friend;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public String getGroup_num() {
        return group_num;
    }

    public String getLike_me() {
        return like_me;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getMy_like() {
        return my_like;
    }

    public String getNickname() {
        return nickname;
    }

    public String getView() {
        return view;
    }

    public String getView_num() {
        return view_num;
    }

    /**
     * Reads six strings in the order of the first six writes in writeToParcel; like_me, my_like,
     * like_num, view and friend keep the values they already had.
     */
    public void readFromParcel(Parcel parcel){
        this.nickname=parcel.readString();
        this.friend_num=parcel.readString();
        this.group_num=parcel.readString();
        this.fans_num=parcel.readString();
        this.follow_num=parcel.readString();
        this.view_num=parcel.readString();


    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public void setLike_me(String like_me) {
        this.like_me = like_me;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setMy_like(String my_like) {
        this.my_like = my_like;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    @Override
    public String toString() {
        // Prints only nickname through view_num; the five fields from like_me onward are left out.
        return StringDecoder.decode("", "") + nickname + '\'' +
                StringDecoder.decode("", "") + friend_num + '\'' +
                StringDecoder.decode("", "") + group_num + '\'' +
                StringDecoder.decode("", "") + fans_num + '\'' +
                StringDecoder.decode("", "") + follow_num + '\'' +
                StringDecoder.decode("", "") + view_num + '\'' +
                '}';
    }

    /**
     * 将对象写入序列化组件中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel carries no field names, so this write order is the format itself. The Parcel
        // constructor must read exactly these eleven strings in this order, or every later field
        // lands in the wrong slot.
        dest.writeString(nickname);
        dest.writeString(friend_num);
        dest.writeString(group_num);
        dest.writeString(fans_num);
        dest.writeString(follow_num);
        dest.writeString(view_num);
        dest.writeString(like_me);
        dest.writeString(my_like);
        dest.writeString(like_num);
        dest.writeString(view);
        dest.writeString(friend);
    }

    /**
     * Android uses this static CREATOR to rebuild a RecommendBean from a parcel and to create
     * typed arrays for lists sent by parcel.
     */
    public static final Parcelable.Creator<RecommendBean> CREATOR = new Parcelable.Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel source) {
            return new RecommendBean(source);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            // Returns an array of the requested length with every element null, for the caller to
            // fill.
            return new RecommendBean[size];
        }
    };

    /**
     * Mirrors writeToParcel with one read per write; a string written as null is read back as
     * null.
     */
    public RecommendBean(Parcel in) {
        this.nickname=in.readString();
        this.friend_num=in.readString();
        this.group_num=in.readString();
        this.fans_num=in.readString();
        this.follow_num=in.readString();
        this.view_num=in.readString();
        this.like_me=in.readString();
        this.my_like=in.readString();
        this.like_num=in.readString();
        this.view=in.readString();
        this.friend=in.readString();
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }
}
