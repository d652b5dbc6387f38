/*
 * Holds one party category for display and selection. id, name, banner, head and classX are plain
 * data, with classX taken from the JSON key class. A choice flag and a drawable int sit alongside
 * them. The class is Serializable for passing whole. toString returns only name, so anything that
 * renders the object as text shows the name, or null when it is unset.
 */
package com.telvoro.app.entity.party;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartyClassify implements Serializable {
    private String banner;
    /**
     * Defaults to false. Setting one category's choice to true does not clear the flag on any
     * other instance.
     */
    private boolean choice;
    @SerializedName("class")
    private String classX;
    private int drawable;
    private String head;
    private String id;
    private String name;

    public String getBanner() {
        return this.banner;
    }

    public String getClassX() {
        return this.classX;
    }

    public int getDrawable() {
        return this.drawable;
    }

    public String getHead() {
        return this.head;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isChoice() {
        return this.choice;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
