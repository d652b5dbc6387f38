/*
 * Holds one task entry with its title, subtitle, description, icon, number and two integer flags
 * behind plain getters and setters, and is Serializable so whole instances can go through Java
 * serialization.
 */
package com.telvoro.app.entity.mine;

import java.io.Serializable;

import unnamed.StringDecoder;

public class VipTaskBean implements Serializable {
    private String desc;
    private String icon;
    private String id;
    /**
     * is_complete and is_show are ints, not booleans, so callers compare them against specific
     * numbers; both are 0 until a setter runs.
     */
    private int is_complete;
    private int is_show;
    private String number;
    private String subtitle_title;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getNumber() {
        return number;
    }

    public String getSubtitle_title() {
        return subtitle_title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSubtitle_title(String subtitle_title) {
        this.subtitle_title = subtitle_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds a debug text by joining decoded label fragments with each field value. String
        // fields are followed by a single quote, while is_complete and is_show are appended bare.
        // A null string field prints as null rather than failing, and the text ends with a closing
        // brace.
        return StringDecoder.decode("", "") + id + "'" + StringDecoder.decode("", "") + title + "'" + StringDecoder.decode("", "") + subtitle_title + "'" + StringDecoder.decode("", "") + number + "'" + StringDecoder.decode("", "") + is_complete + StringDecoder.decode("", "") + icon + "'" + StringDecoder.decode("", "") + desc + "'" + StringDecoder.decode("", "") + is_show + "}";
    }
}
