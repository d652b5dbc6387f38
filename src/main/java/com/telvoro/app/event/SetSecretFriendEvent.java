/*
 * Mutable event pairing an int member id with an int secret flag, both set by the constructor and
 * changeable through setters.
 */
package com.telvoro.app.event;

public class SetSecretFriendEvent {

    private int member_id;
    /**
     * This is an int rather than a boolean, so any value can be passed, and handlers decide which
     * values count as set.
     */
    private int is_secret;

    public SetSecretFriendEvent(int member_id, int is_secret) {
        this.member_id = member_id;
        this.is_secret = is_secret;
    }

    public int getIs_secret() {
        return is_secret;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }
}
