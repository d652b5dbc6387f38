/*
 * A LitePal-persisted chat group record. It links a groupId to a serverGroupId and carries a
 * display name, avatar, member_id and a party flag. The accessors read and write the public fields
 * directly.
 */
package com.hyphenate.easeui.domain;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives instances LitePal's save and query methods, and LitePal maps the
 * fields to table columns.
 */
public class EaseGroup extends LitePalSupport {
    public String groupId;
    public String serverGroupId;
    public String groupName;
    public String avatar;
    public String member_id;
    /**
     * isParty defaults to false. No constructor sets it, so only setParty can change it.
     */
    public boolean isParty;

    public EaseGroup() {
    }

    /**
     * Only groupId is set here; the other string fields stay null.
     */
    public EaseGroup(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The first parameter is serverGroupId and the second is groupId. Callers passing two id
     * strings must keep this order, or the two ids are stored swapped.
     */
    public EaseGroup(String serverGroupId, String groupId, String avatar, String groupName, String member_id) {
        this.serverGroupId = serverGroupId;
        this.avatar = avatar;
        this.groupId = groupId;
        this.groupName = groupName;
        this.member_id = member_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMember_id() {
        return member_id;
    }

    public boolean isParty() {
        return isParty;
    }

    public String getServerGroupId() {
        return serverGroupId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setParty(boolean party) {
        isParty = party;
    }

    public void setServerGroupId(String serverGroupId) {
        this.serverGroupId = serverGroupId;
    }

    @Override
    public String toString() {
        // Includes only avatar, groupId and groupName. serverGroupId, member_id and isParty do not
        // appear in the output.
        return "EaseGroup{" +
                "avatar='" + avatar + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
