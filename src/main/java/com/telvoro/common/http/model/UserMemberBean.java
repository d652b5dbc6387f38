/*
 * Extends the user profile with nested objects: a list of AuthBean entries, friend settings, hobby
 * data and a LoginRel carrying a creation time. All profile fields and accessors are inherited
 * from UserInfoBean, and these four fields start null.
 */
package com.telvoro.common.http.model;

import java.util.List;

public class UserMemberBean extends UserInfoBean {
    private List<AuthBean> auth;
    private FriendSettingRepBean friend_setting_rep;
    private HobbyRepBean hobby;
    private LoginRel login_rel;

    public List<AuthBean> getAuth() {
        return auth;
    }

    /**
     * The accessor pair is named friend_setting, while the field it reads and writes is
     * friend_setting_rep.
     */
    public FriendSettingRepBean getFriend_setting() {
        return friend_setting_rep;
    }

    public HobbyRepBean getHobby() {
        return hobby;
    }

    public LoginRel getLogin_rel() {
        return login_rel;
    }

    public void setAuth(List<AuthBean> auth) {
        this.auth = auth;
    }

    public void setFriend_setting(FriendSettingRepBean friend_setting_rep) {
        this.friend_setting_rep = friend_setting_rep;
    }

    public void setHobby(HobbyRepBean hobby) {
        this.hobby = hobby;
    }

    /**
     * Holds only one String timestamp, which stays null until setCreate_time runs.
     */
    public static class LoginRel {
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
