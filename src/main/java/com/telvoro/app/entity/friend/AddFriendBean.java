/*
 * Holds one integer field, is_auto_pass, exposed only through a plain getter and setter.
 */
package com.telvoro.app.entity.friend;

/**
 * 这是 AddFriendBean 类
 */
public class AddFriendBean {

    private int is_auto_pass;

    public int getIs_auto_pass() {
        return is_auto_pass;
    }

    public void setIs_auto_pass(int is_auto_pass) {
        this.is_auto_pass = is_auto_pass;
    }
}
