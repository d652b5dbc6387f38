/*
 * Mutable event describing the new state of one item, identified by a string id. It holds share,
 * like, receive, comment and red-packet counts, two int flags for like and receive, and a deletion
 * flag. There is no constructor with arguments, so every field starts at zero, null or false until
 * its setter is called. As a result, a handler cannot tell an unset count from a real zero.
 */
package com.telvoro.app.event;

public class UpdateDynamicEvent {

    private String id;
    private int shareNum;
    private int likeNum;
    private int receiveNum;
    private int commentNum;
    private int redPacketNum;
    private int isLike;
    private int isReceive;

    /**
     * This defaults to false, so an event filled only with counts reads as an update rather than a
     * deletion unless setDeleteDynamic(true) is called.
     */
    private boolean isDeleteDynamic=false;//是否为删除动态

    public int getCommentNum() {
        return commentNum;
    }

    public String getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    /**
     * The accessor pair follows boolean bean naming, isDeleteDynamic and setDeleteDynamic, rather
     * than repeating the field's "is" prefix twice.
     */
    public boolean isDeleteDynamic() {
        return isDeleteDynamic;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDeleteDynamic(boolean deleteDynamic) {
        isDeleteDynamic = deleteDynamic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
