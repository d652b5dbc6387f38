// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A snapshot of a group as the server holds it when the snapshot is taken. */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final String announcement;
    private final boolean memberOnly;
    private final boolean allMemberMuted;
    private final List<String> members;
    private final List<String> adminList;
    private final Map<String, Long> muteList;

    EMGroup(EMServer.Group g) {
        synchronized (EMServer.INSTANCE) {
            groupId = g.id;
            groupName = g.name;
            description = g.description;
            owner = g.owner;
            announcement = g.announcement;
            memberOnly = g.memberOnly;
            allMemberMuted = g.allMuted;
            members = new ArrayList<>(g.members);
            adminList = new ArrayList<>(g.admins);
            muteList = new HashMap<>(g.mutes);
        }
    }

    public String getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public String getDescription() { return description; }
    public String getOwner() { return owner; }
    public String getAnnouncement() { return announcement; }
    public boolean isMemberOnly() { return memberOnly; }
    public boolean isAllMemberMuted() { return allMemberMuted; }
    public List<String> getMembers() { return members; }
    public int getMemberCount() { return members.size(); }
    public List<String> getAdminList() { return adminList; }
    public Map<String, Long> getMuteList() { return muteList; }

    @Override
    public String toString() { return groupName; }
}
