/*
 * Holds two counters, one for friends and one for new friend applications, as plain ints with
 * getters and setters; both read 0 until a setter runs.
 */
package com.telvoro.app.entity.message;

public class FriendNoticeBean {
    private int friendNum;
    private int newFriendApplyNum;

    public int getFriendNum() {
        return friendNum;
    }
    public int getNewFriendApplyNum() {
        return newFriendApplyNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }
    public void setNewFriendApplyNum(int newFriendApplyNum) {
        this.newFriendApplyNum = newFriendApplyNum;
    }
}
