// Stand-in for the Sobot customer-service SDK (com.sobot.chat), an outside service that is not served: it starts nothing.
package com.sobot.chat;

import java.util.HashMap;
import java.util.Map;

/** Feature switches of the customer-service screen; kept, though no screen is shown. */
public class ZCSobotApi {
    private static final Map<Long, Boolean> MARKS = new HashMap<>();

    public static synchronized void setSwitchMarkStatus(long mark, boolean on) {
        MARKS.put(mark, on);
    }

    public static synchronized boolean getSwitchMarkStatus(long mark) {
        return Boolean.TRUE.equals(MARKS.get(mark));
    }
}
