/*
 * A parcelable holder for six text fields of a demand message. Setters fill it, writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.telvoro.app.entity.sysmsg;

import android.os.Parcel;
import android.os.Parcelable;

public class DemandMsgBean implements Parcelable{
    private String head;
    private String title;
    private String subtitle;
    private String desc;
    private String state;
    private String demand_id;

    public String getDemand_id() {
        return demand_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getHead() {
        return head;
    }

    public String getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero marks the content as holding no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.head);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.desc);
        dest.writeString(this.state);
        dest.writeString(this.demand_id);
    }

    /**
     * Leaves every field null until the setters run.
     */
    public DemandMsgBean() {
    }

    public DemandMsgBean(Parcel in) {
        this.head = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.desc = in.readString();
        this.state = in.readString();
        this.demand_id = in.readString();
    }

    /**
     * Android looks this static field up by name when unparcelling. newArray only allocates a
     * null-filled array of the given size.
     */
    public static final Parcelable.Creator<DemandMsgBean> CREATOR = new Parcelable.Creator<DemandMsgBean>() {
        @Override
        public DemandMsgBean createFromParcel(Parcel source) {
            return new DemandMsgBean(source);
        }

        @Override
        public DemandMsgBean[] newArray(int size) {
            return new DemandMsgBean[size];
        }
    };
}
