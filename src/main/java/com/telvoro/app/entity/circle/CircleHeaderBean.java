/*
 * Holds what a moment list header shows: the user's id, name and avatar, a count and an avatar for
 * new messages, and a background for the list. Every field is set and read directly, and no field
 * is derived from another.
 */
package com.telvoro.app.entity.circle;

public class CircleHeaderBean {

    private String userId;
    private String userName;
    private String userHeadImg;

    private String newMsgUserHeadImg;// 新消息-最近发消息人的头像
    /**
     * newMsgNum is an int starting at 0 and is not tied to newMsgUserHeadImg; setting one leaves
     * the other unchanged.
     */
    private int newMsgNum;
    private String momentListBg;

    public String getMomentListBg() {
        return momentListBg;
    }

    public int getNewMsgNum() {
        return newMsgNum;
    }

    public String getNewMsgUserHeadImg() {
        return newMsgUserHeadImg;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setMomentListBg(String momentListBg) {
        this.momentListBg = momentListBg;
    }

    public void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public void setNewMsgUserHeadImg(String newMsgUserHeadImg) {
        this.newMsgUserHeadImg = newMsgUserHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
