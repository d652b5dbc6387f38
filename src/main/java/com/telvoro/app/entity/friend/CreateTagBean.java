/*
 * Wraps one nested FriendTagBean, which holds two string ids. Both classes are Serializable, and
 * the nested bean has to be as well for the outer one to serialize.
 */
package com.telvoro.app.entity.friend;

import java.io.Serializable;

public class CreateTagBean implements Serializable {

    private FriendTagBean friend_tag;

    public FriendTagBean getFriend_tag() {
        return friend_tag;
    }

    public void setFriend_tag(FriendTagBean friend_tag) {
        this.friend_tag = friend_tag;
    }

    /**
     * Static nested, so it can be created without a CreateTagBean; both ids are strings, not
     * numbers.
     */
    public static class FriendTagBean implements Serializable {

        private String id;
        private String member_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }
}
