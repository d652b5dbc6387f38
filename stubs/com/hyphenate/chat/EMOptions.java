// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

/** Settings handed to EMClient.init; the in-memory IM keeps them and acts on autoLogin only. */
public class EMOptions {
    private String appKey = "";
    private boolean acceptInvitationAlways;
    private boolean requireAck = true;
    private boolean requireDeliveryAck;
    private boolean useFCM;
    private EMPushConfig pushConfig;
    private String restServer;
    private String imServer;
    private int imPort;
    private boolean chatroomOwnerLeaveAllowed = true;
    private boolean deleteMessagesAsExitGroup = true;
    private boolean autoAcceptGroupInvitation = true;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;
    private boolean autoLogin = true;

    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getAppKey() { return appKey; }
    public void setAcceptInvitationAlways(boolean v) { acceptInvitationAlways = v; }
    public boolean getAcceptInvitationAlways() { return acceptInvitationAlways; }
    public void setRequireAck(boolean v) { requireAck = v; }
    public boolean getRequireAck() { return requireAck; }
    public void setRequireDeliveryAck(boolean v) { requireDeliveryAck = v; }
    public boolean getRequireDeliveryAck() { return requireDeliveryAck; }
    public void setUseFCM(boolean v) { useFCM = v; }
    public boolean getUseFCM() { return useFCM; }
    public void setPushConfig(EMPushConfig config) { pushConfig = config; }
    public EMPushConfig getPushConfig() { return pushConfig; }
    public void setRestServer(String v) { restServer = v; }
    public String getRestServer() { return restServer; }
    public void setIMServer(String v) { imServer = v; }
    public String getImServer() { return imServer; }
    public void setImPort(int v) { imPort = v; }
    public int getImPort() { return imPort; }
    public void allowChatroomOwnerLeave(boolean v) { chatroomOwnerLeaveAllowed = v; }
    public boolean isChatroomOwnerLeaveAllowed() { return chatroomOwnerLeaveAllowed; }
    public void setDeleteMessagesAsExitGroup(boolean v) { deleteMessagesAsExitGroup = v; }
    public boolean isDeleteMessagesAsExitGroup() { return deleteMessagesAsExitGroup; }
    public void setAutoAcceptGroupInvitation(boolean v) { autoAcceptGroupInvitation = v; }
    public boolean isAutoAcceptGroupInvitation() { return autoAcceptGroupInvitation; }
    public void setAutoTransferMessageAttachments(boolean v) { autoTransferMessageAttachments = v; }
    public boolean getAutoTransferMessageAttachments() { return autoTransferMessageAttachments; }
    public void setAutoDownloadThumbnail(boolean v) { autoDownloadThumbnail = v; }
    public boolean getAutodownloadThumbnail() { return autoDownloadThumbnail; }
    public void setAutoLogin(boolean v) { autoLogin = v; }
    public boolean getAutoLogin() { return autoLogin; }
}
