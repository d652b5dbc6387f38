/*
 * Event holding one public, reassignable member id, set at construction.
 */
package com.telvoro.app.event;

public class DeleteFriendEvent {
    public String member_id;

    public DeleteFriendEvent(String member_id) {
        this.member_id = member_id;
    }
}
