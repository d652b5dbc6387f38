// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/** Offline-push settings of the logged-in user, kept by the in-memory server (no push is sent). */
public class EMPushManager {
    EMPushManager() {}

    private static EMServer.Account me() throws HyphenateException {
        return EMServer.INSTANCE.account(EMClient.getInstance().requireLogin());
    }

    public EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        return me().pushConfigs;
    }

    public EMPushConfigs getPushConfigs() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? null : EMServer.INSTANCE.account(user).pushConfigs;
    }

    /** Ids of the groups whose messages are not pushed. */
    public List<String> getNoPushGroups() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) return new ArrayList<>();
        synchronized (EMServer.INSTANCE) {
            return new ArrayList<>(EMServer.INSTANCE.account(user).noPushGroups);
        }
    }

    public void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        EMServer.Account me = me();
        synchronized (EMServer.INSTANCE) {
            for (String id : groupIds) {
                me.noPushGroups.remove(id);
                if (noPush) me.noPushGroups.add(id);
            }
        }
    }

    public void enableOfflinePush() throws HyphenateException {
        EMPushConfigs c = me().pushConfigs;
        c.noDisturbOn = false;
        c.noDisturbStartHour = -1;
        c.noDisturbEndHour = -1;
    }

    /** Do not disturb from startHour to endHour (0-24). */
    public void disableOfflinePush(int startHour, int endHour) throws HyphenateException {
        if (startHour < 0 || startHour > 24 || endHour < 0 || endHour > 24) {
            throw new HyphenateException(EMError.INVALID_PARAM, "hours must be 0-24");
        }
        EMPushConfigs c = me().pushConfigs;
        c.noDisturbOn = true;
        c.noDisturbStartHour = startHour;
        c.noDisturbEndHour = endHour;
    }
}
