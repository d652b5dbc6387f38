// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.domain;

import org.litepal.crud.LitePalSupport;

/** A member of a group as stored locally: nickname and remark name within that group. */
public class EaseGroupUser extends LitePalSupport {
    private String groupId;
    private String userId;
    private String userNickName;
    private String userRemarkName;

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserNickName() { return userNickName; }
    public void setUserNickName(String userNickName) { this.userNickName = userNickName; }
    public String getUserRemarkName() { return userRemarkName; }
    public void setUserRemarkName(String userRemarkName) { this.userRemarkName = userRemarkName; }
}
