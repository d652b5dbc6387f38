/*
 * Mutable event pairing a member id with a remark name. Both start null and are filled only
 * through setters, since there is no constructor with arguments.
 */
package com.telvoro.app.event;

public class UpdateFriendInfoEvent {
    private String memberId;
    private String remarkName;

    public String getMemberId() {
        return memberId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
