// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** A command message: an action name, delivered to onCmdMessageReceived and not stored. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;
    private final Map<String, String> params;

    public EMCmdMessageBody(String action) {
        this(action, null);
    }

    public EMCmdMessageBody(String action, Map<String, String> params) {
        this.action = action;
        this.params = params == null ? new HashMap<>() : params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
