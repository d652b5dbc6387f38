/*
 * Plain holder that pairs a menu title with an int resource id, read and written through getters
 * and setters.
 */
package com.telvoro.bean;

public class MenuBean {
    private String title;
    private int resId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
