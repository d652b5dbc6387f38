/*
 * Holds only a type string, read and written through its getter and setter.
 */
package com.telvoro.app.entity.chat;

public class CmdMessageBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
