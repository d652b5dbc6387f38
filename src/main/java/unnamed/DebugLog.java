/*
 * Static, switch-gated logging: info and debug forward each message to DebugLogger under one
 * shared tag, but drop everything until enable() sets the flag.
 */
package unnamed;

import com.meizu.cloud.pushinternal.DebugLogger;

/**
 * Debug log, written only after {@link #enable()} has been called.
 */

public class DebugLog {

    public static String tag = "AndroidNetworking";

    /**
     * Starts false, and nothing in this class sets it back once enabled.
     */
    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void info(String message) {
        if(enabled) {
            DebugLogger.i(tag, message);
        }
    }

    public static void debug(String message) {
        if(enabled) {
            DebugLogger.d(tag, message);
        }
    }

}
