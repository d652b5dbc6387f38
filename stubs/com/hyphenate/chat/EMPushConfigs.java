// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** Offline-push settings of the account: the do-not-disturb period. */
public class EMPushConfigs {
    boolean noDisturbOn;
    int noDisturbStartHour = -1;
    int noDisturbEndHour = -1;
    String displayNickname = "";

    public boolean isNoDisturbOn() { return noDisturbOn; }
    public boolean silentModeEnabled() { return noDisturbOn; }
    public int getNoDisturbStartHour() { return noDisturbStartHour; }
    public int getNoDisturbEndHour() { return noDisturbEndHour; }
    public String getDisplayNickname() { return displayNickname; }
}
