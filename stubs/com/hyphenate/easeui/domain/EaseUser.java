// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.domain;

import java.io.Serializable;

/** A chat user as shown in the UI: id, nickname, avatar and the initial used to sort lists. */
public class EaseUser implements Serializable {
    private final String username;
    private String nickname;
    private String avatar;
    private String initialLetter;
    private String remark_name;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() { return username; }

    /** The nickname, or the id when none was set. */
    public String getNickname() { return nickname == null ? username : nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getInitialLetter() { return initialLetter; }

    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }

    /** The name the current user gave this user; null when none. */
    public String getRemark_name() { return remark_name; }

    public void setRemark_name(String remark_name) { this.remark_name = remark_name; }

    @Override
    public boolean equals(Object o) {
        return o instanceof EaseUser && username != null && username.equals(((EaseUser) o).username);
    }

    @Override
    public int hashCode() { return username == null ? 0 : username.hashCode(); }

    @Override
    public String toString() { return getNickname(); }
}
