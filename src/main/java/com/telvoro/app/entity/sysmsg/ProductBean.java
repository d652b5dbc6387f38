/*
 * A parcelable holder for six text fields of a product message, each with a getter and setter,
 * plus a toString that joins all six into one line. writeToParcel and the Parcel constructor
 * mirror each other field by field, and CREATOR lets Android rebuild instances from a Parcel.
 */
package com.telvoro.app.entity.sysmsg;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class ProductBean implements Parcelable {

    private String msg;
    private String time;
    private String content;
    private String productImg;
    private String no;
    private String link;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // Each field is preceded by the text that StringDecoder.decode returns and followed by a
        // single quote, and the whole ends with '}'. A null field prints as null, since string
        // concatenation does not fail on null.
        return StringDecoder.decode("", "") + msg + "'"
                + StringDecoder.decode("", "") + time + "'"
                + StringDecoder.decode("", "") + content + "'"
                + StringDecoder.decode("", "") + productImg + "'"
                + StringDecoder.decode("", "") + no + "'" + StringDecoder.decode("", "")
                + link + "'}";
    }

    /**
     * Needed alongside the Parcel constructor so callers can build an empty bean and fill it with
     * setters.
     */
    public ProductBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order msg, time, content, productImg, no, link must match the reads in the Parcel
        // constructor exactly, because the Parcel carries no field names.
        dest.writeString(this.msg);
        dest.writeString(this.time);
        dest.writeString(this.content);
        dest.writeString(this.productImg);
        dest.writeString(this.no);
        dest.writeString(this.link);
    }

    public ProductBean(Parcel in) {
        this.msg = in.readString();
        this.time = in.readString();
        this.content = in.readString();
        this.productImg = in.readString();
        this.no = in.readString();
        this.link = in.readString();
    }

    /**
     * Android uses this to call the Parcel constructor during unparcelling.
     */
    public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
