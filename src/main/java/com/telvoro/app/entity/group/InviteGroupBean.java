/*
 * Holds two strings, end and key, as a Serializable pair with plain getters and setters and no
 * checks on either value.
 */
package com.telvoro.app.entity.group;

import java.io.Serializable;

public class InviteGroupBean implements Serializable {

    private String end;
    private String key;

    public String getEnd() {
        return end;
    }

    public String getKey() {
        return key;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
