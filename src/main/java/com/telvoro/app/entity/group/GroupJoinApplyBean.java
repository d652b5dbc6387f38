/*
 * Stores one request to join a group: the group id and name, the applicant's id, name and avatar,
 * a reason, the accepter, a user id, an operate code and a time. Extending LitePalSupport lets an
 * instance be saved, queried and deleted through LitePal, which maps its fields to table columns.
 * The class itself adds only getters and setters.
 */
package com.telvoro.app.entity.group;

import org.litepal.crud.LitePalSupport;

public class GroupJoinApplyBean extends LitePalSupport {
    private String groupId;
    /**
     * operate is a plain int code with no checks here; it is 0 until set.
     */
    private int operate;
    private String groupName;
    private String applyerAvatar;
    private String applyerName;
    private String reason;
    private String applyer;
    private String accepter;
    /**
     * userId is stored apart from applyer and accepter, and nothing here ties them together.
     */
    private String userId;
    /**
     * time is a long, so it holds large timestamp-sized values without overflow; it stays 0 until
     * set.
     */
    private long time;

    public String getAccepter() {
        return accepter;
    }

    public String getApplyer() {
        return applyer;
    }

    public String getApplyerAvatar() {
        return applyerAvatar;
    }

    public String getApplyerName() {
        return applyerName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getOperate() {
        return operate;
    }

    public String getReason() {
        return reason;
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccepter(String accepter) {
        this.accepter = accepter;
    }

    public void setApplyer(String applyer) {
        this.applyer = applyer;
    }

    public void setApplyerAvatar(String applyerAvatar) {
        this.applyerAvatar = applyerAvatar;
    }

    public void setApplyerName(String applyerName) {
        this.applyerName = applyerName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
