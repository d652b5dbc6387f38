/*
 * Holds a list of FriendBean; the getter returns the stored list itself, so changes made through
 * it change this bean.
 */
package com.telvoro.app.entity.friend;

import java.io.Serializable;
import java.util.List;

public class FriendListBean implements Serializable {
    private List<FriendBean> friend_list;

    public List<FriendBean> getFriend_list() {
        return friend_list;
    }

    public void setFriend_list(List<FriendBean> friend_list) {
        this.friend_list = friend_list;
    }
}
