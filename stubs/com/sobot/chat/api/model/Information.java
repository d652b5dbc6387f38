// Stand-in for the Sobot customer-service SDK (com.sobot.chat), an outside service that is not served: it starts nothing.
package com.sobot.chat.api.model;

import java.io.Serializable;

/** Who is asking for customer service, and how the service screen should look. */
public class Information implements Serializable {
    /**
     * In this build SobotApi.startSobotChat only logs, so these values are held but never reach a
     * service screen.
     */
    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_name;
    private String user_tels;
    private String face;
    private String groupid;
    private boolean useVoice;
    private boolean showLeftBackPop;
    private boolean showSatisfaction;

    public String getApp_key() { return app_key; }
    public void setApp_key(String app_key) { this.app_key = app_key; }
    public String getPartnerid() { return partnerid; }
    public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
    public String getUser_nick() { return user_nick; }
    public void setUser_nick(String user_nick) { this.user_nick = user_nick; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getUser_tels() { return user_tels; }
    public void setUser_tels(String user_tels) { this.user_tels = user_tels; }
    public String getFace() { return face; }
    public void setFace(String face) { this.face = face; }
    public String getGroupid() { return groupid; }
    public void setGroupid(String groupid) { this.groupid = groupid; }
    public boolean isUseVoice() { return useVoice; }
    public void setUseVoice(boolean useVoice) { this.useVoice = useVoice; }
    public boolean isShowLeftBackPop() { return showLeftBackPop; }
    public void setShowLeftBackPop(boolean showLeftBackPop) { this.showLeftBackPop = showLeftBackPop; }
    public boolean isShowSatisfaction() { return showSatisfaction; }
    public void setShowSatisfaction(boolean showSatisfaction) { this.showSatisfaction = showSatisfaction; }
}
