// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** A command message: an action name, delivered to onCmdMessageReceived and not stored. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
