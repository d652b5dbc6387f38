/*
 * Wraps one ShareInfoBean so that it can travel in a Parcel, for example inside an Intent.
 * writeToParcel writes the single field and the Parcel constructor reads it back, so the two must
 * stay in step if fields are added.
 */
package com.telvoro.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvoro.bean.ShareInfoBean;

public class MDemandBean implements Parcelable {
    private ShareInfoBean share_info;

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null share_info is written as a null marker and read back as null.
        dest.writeParcelable(this.share_info, flags);
    }

    public MDemandBean() {
    }

    public MDemandBean(Parcel in) {
        // Uses ShareInfoBean's class loader so the nested Parcelable can be recreated when the
        // parcel is read.
        this.share_info = in.readParcelable(ShareInfoBean.class.getClassLoader());
    }

    /**
     * CREATOR is the static field that Android looks up to rebuild MDemandBean objects from a
     * parcel.
     */
    public static final Parcelable.Creator<MDemandBean> CREATOR = new Parcelable.Creator<MDemandBean>() {
        @Override
        public MDemandBean createFromParcel(Parcel source) {
            return new MDemandBean(source);
        }

        @Override
        public MDemandBean[] newArray(int size) {
            return new MDemandBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
