/*
 * Holds two separate string group identifiers, group_id and groupid, each with a plain getter and
 * setter and no other logic.
 */
package com.telvoro.app.entity.group;

public class GroupCreateBean {

    private String group_id;
    private String groupid;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}
