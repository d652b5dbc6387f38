/*
 * Stores one LitePal row that ties a user to a chat peer, with flags about their relationship and
 * how many messages have been sent. The accessors only read and write the fields. toString builds
 * a debug string from most of them.
 */
package com.telvoro.app.entity;

import org.litepal.crud.LitePalSupport;

import unnamed.StringDecoder;

public class RemainSendNumBean extends LitePalSupport {

    /**
     * userId and toChatUserId together name the pair of users that this row describes.
     */
    private String userId;
    private String toChatUserId;
    private boolean showInfo;
    private boolean hasReward;
    private boolean isFriend;
    private boolean isSender;
    private boolean isReceiver;
    private boolean hasReply;
    /**
     * Count of messages already sent in this pair, kept as a plain int that the caller updates
     * through setHadSentNum.
     */
    private int hadSentNum;
    /**
     * Kept as a String, unlike the boolean flags above it.
     */
    private String hasQualified;

    public int getHadSentNum() {
        return hadSentNum;
    }

    public String getHasQualified() {
        return hasQualified;
    }

    public String getToChatUserId() {
        return toChatUserId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isHasReply() {
        return hasReply;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public boolean isReceiver() {
        return isReceiver;
    }

    public boolean isSender() {
        return isSender;
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    /**
     * The boolean setters take names without the is prefix (setFriend, setReceiver, setSender) but
     * write the isFriend, isReceiver and isSender fields.
     */
    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setHadSentNum(int hadSentNum) {
        this.hadSentNum = hadSentNum;
    }

    public void setHasQualified(String hasQualified) {
        this.hasQualified = hasQualified;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public void setReceiver(boolean receiver) {
        isReceiver = receiver;
    }

    public void setSender(boolean sender) {
        isSender = sender;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }

    public void setToChatUserId(String toChatUserId) {
        this.toChatUserId = toChatUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Labels come from StringDecoder.decode. isFriend and hasQualified are left out, so this
        // output cannot show those two values.
        return StringDecoder.decode("", "") + userId + '\'' +
                StringDecoder.decode("", "") + toChatUserId + '\'' +
                StringDecoder.decode("", "") + showInfo +
                StringDecoder.decode("", "") + hasReward +
                StringDecoder.decode("", "") + isSender +
                StringDecoder.decode("", "") + isReceiver +
                StringDecoder.decode("", "") + hasReply +
                StringDecoder.decode("", "") + hadSentNum +
                '}';
    }
}
