// Stand-in for the Hyphenate IM SDK (com.hyphenate), whose native libraries cannot load on the JVM.
package com.hyphenate;

import com.hyphenate.chat.EMMucSharedFile;

import java.util.List;

/** Group events; every method has an empty default so implementers override what they need. */
public interface EMGroupChangeListener {
    default void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {}

    default void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {}

    default void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {}

    default void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {}

    default void onInvitationAccepted(String groupId, String invitee, String reason) {}

    default void onInvitationDeclined(String groupId, String invitee, String reason) {}

    default void onUserRemoved(String groupId, String groupName) {}

    default void onGroupDestroyed(String groupId, String groupName) {}

    default void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {}

    default void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {}

    default void onMuteListRemoved(String groupId, List<String> mutes) {}

    default void onWhiteListAdded(String groupId, List<String> whitelist) {}

    default void onWhiteListRemoved(String groupId, List<String> whitelist) {}

    default void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {}

    default void onAdminAdded(String groupId, String administrator) {}

    default void onAdminRemoved(String groupId, String administrator) {}

    default void onOwnerChanged(String groupId, String newOwner, String oldOwner) {}

    default void onMemberJoined(String groupId, String member) {}

    default void onMemberExited(String groupId, String member) {}

    default void onAnnouncementChanged(String groupId, String announcement) {}

    default void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {}

    default void onSharedFileDeleted(String groupId, String fileId) {}
}
