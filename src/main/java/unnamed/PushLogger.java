/*
 * Gates and formats push-module logging. Each call goes to DebugLogger only when the static level
 * is at least that call's LogLevel value. The tag is prefixed with PushTracker-> and the message
 * with the calling thread's name.
 */
package unnamed;

import com.meizu.cloud.pushinternal.DebugLogger;

public class PushLogger {

    public static String withPrefix(String tag) {
        return "PushTracker->" + tag;
    }

    public static String formatMessage(String template, Object... args) {
        // The result has the form thread-name|formatted-text. For example, template "id=%d" with 7
        // on thread main gives "main|id=7". A template that does not fit its args throws from
        // String.format.
        return currentThreadName() + "|" + String.format(template, args);
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * Starts at 0 until setLevel runs. Whether anything logs at 0 depends on LogLevel's values.
     */
    public static int level;
    public static void setLevel(LogLevel level) {
        PushLogger.level = level.getValue();
    }


    public static void debug(String tag, String template, Object... args) {
        if (level >= LogLevel.DEBUG.getValue()) {
            DebugLogger.d(withPrefix(tag), formatMessage(template, args));
        }
    }

    public static void verbose(String tag, String template, Object... args) {
        if (level >= LogLevel.VERBOSE.getValue()) {
            DebugLogger.i(withPrefix(tag), formatMessage(template, args));
        }
    }

    public static void error(String tag, String template, Object... args) {
        if (level >= LogLevel.ERROR.getValue()) {
            DebugLogger.e(withPrefix(tag), formatMessage(template, args));
        }
    }

}
