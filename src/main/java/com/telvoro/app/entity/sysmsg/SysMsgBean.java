/*
 * A parcelable holder for a system message: seven text fields and one int type, each with a getter
 * and setter. writeToParcel writes them in declaration order and the Parcel constructor reads them
 * back in the same order. CREATOR connects that constructor to Android's unparcelling.
 */
package com.telvoro.app.entity.sysmsg;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class SysMsgBean implements Parcelable{

    private String table;
    private String msg;
    /**
     * This is the only non-String field. It defaults to 0 and is written with writeInt, so the
     * read at the same position must use readInt.
     */
    private int type;
    private String lucky_user_one;
    private String lucky_user_two;
    private String uid;
    private String prize;
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLucky_user_one() {
        return lucky_user_one;
    }

    public void setLucky_user_one(String lucky_user_one) {
        this.lucky_user_one = lucky_user_one;
    }

    public String getLucky_user_two() {
        return lucky_user_two;
    }

    public void setLucky_user_two(String lucky_user_two) {
        this.lucky_user_two = lucky_user_two;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    @Override
    public String toString() {
        // type is appended without a trailing quote because it is an int. Every String field is
        // followed by a single quote, and null Strings print as null.
        return StringDecoder.decode("", "") + table + "'"
                + StringDecoder.decode("", "") + msg + "'"
                + StringDecoder.decode("", "") + type
                + StringDecoder.decode("", "") + lucky_user_one + "'"
                + StringDecoder.decode("", "") + lucky_user_two + "'"
                + StringDecoder.decode("", "") + uid + "'"
                + StringDecoder.decode("", "") + prize + "'"
                + StringDecoder.decode("", "") + info + "'}";
    }

    /**
     * Leaves the strings null and type at 0, ready for setter-based filling.
     */
    public SysMsgBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.table);
        dest.writeString(this.msg);
        // Because an int sits among the strings, reordering these writes without matching the
        // reads would misalign every field after the change.
        dest.writeInt(this.type);
        dest.writeString(this.lucky_user_one);
        dest.writeString(this.lucky_user_two);
        dest.writeString(this.uid);
        dest.writeString(this.prize);
        dest.writeString(this.info);
    }

    /**
     * Reads in the exact order that writeToParcel writes. A field added to one must be added at
     * the same position in the other.
     */
    public SysMsgBean(Parcel in) {
        this.table = in.readString();
        this.msg = in.readString();
        this.type = in.readInt();
        this.lucky_user_one = in.readString();
        this.lucky_user_two = in.readString();
        this.uid = in.readString();
        this.prize = in.readString();
        this.info = in.readString();
    }

    public static final Parcelable.Creator<SysMsgBean> CREATOR = new Parcelable.Creator<SysMsgBean>() {
        @Override
        public SysMsgBean createFromParcel(Parcel source) {
            return new SysMsgBean(source);
        }

        @Override
        public SysMsgBean[] newArray(int size) {
            return new SysMsgBean[size];
        }
    };
}
