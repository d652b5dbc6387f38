// Stand-in for the Sobot customer-service SDK (com.sobot.chat), an outside service that is not served: it starts nothing.
package com.sobot.chat.core.channel;

import android.content.Context;

/** Unread customer-service messages; there are never any. */
public class SobotMsgManager {
    private static final SobotMsgManager INSTANCE = new SobotMsgManager();

    public static SobotMsgManager getInstance(Context context) {
        return INSTANCE;
    }

    public void clearAllUnreadCount(Context context, String partnerId) {}

    public int getUnreadCount(Context context, String partnerId) {
        return 0;
    }
}
