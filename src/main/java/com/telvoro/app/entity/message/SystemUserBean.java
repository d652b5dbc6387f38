/*
 * Holds a name, an int icon and a string targetId for one entry. All three are plain fields with a
 * getter and setter each, and the class is Serializable so it can be passed whole.
 */
package com.telvoro.app.entity.message;

import java.io.Serializable;

public class SystemUserBean implements Serializable {
    private String name;
    private int icon;
    private String targetId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
