/*
 * Event holding one public, reassignable group id, set at construction.
 */
package com.telvoro.app.event;

public class QuitGroupEvent {
    public String groupId;

    public QuitGroupEvent(String groupId) {
        this.groupId = groupId;
    }
}
