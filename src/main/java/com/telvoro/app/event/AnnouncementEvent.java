/*
 * Mutable event carrying an announcement text, a group id and an int type. The constructor fills
 * all three, and the setters let any holder of the event overwrite them afterwards.
 */
package com.telvoro.app.event;

public class AnnouncementEvent {

    private String cement;
    private String groupId;
    /**
     * The meaning of each type value is left to the code that posts or handles the event; nothing
     * here limits its range.
     */
    private int type;

    public AnnouncementEvent(String cement, String groupId, int type) {
        this.cement = cement;
        this.groupId = groupId;
        this.type = type;
    }

    public String getCement() {
        return cement;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getType() {
        return type;
    }

    public void setCement(String cement) {
        this.cement = cement;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
