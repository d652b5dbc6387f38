/*
 * Static front for android.util.Log. Each level has its own flag, and every level method also
 * requires the global enabled flag. Messages are written as prefix + separator + message, by
 * default "MCS-->message", under logTag unless a tag is passed. The throwable and exception
 * helpers check only errorEnabled. All settings are static fields shared by the whole process.
 */
package unnamed;

import android.util.Log;

public class McsLog {
    /**
     * Verbose and info start off through the Java default of false, while debug, warn and error
     * start on.
     */
    public static boolean verboseEnabled;

    public static boolean debugEnabled = true;

    public static boolean infoEnabled;

    public static boolean warnEnabled = true;

    public static boolean errorEnabled = true;

    public static final String logTag = "mcssdk---";

    public static String separator = "-->";

    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * This also overwrites every level flag. setEnabled(true) therefore turns on verbose and info
     * as well, and a false-then-true sequence discards earlier per-level settings.
     */
    public static void setEnabled(boolean enabled) {
        McsLog.enabled = enabled;
        warnEnabled = enabled;
        infoEnabled = enabled;
        debugEnabled = enabled;
        verboseEnabled = enabled;
        errorEnabled = enabled;
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void setVerboseEnabled(boolean verboseEnabled) {
        McsLog.verboseEnabled = verboseEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        McsLog.debugEnabled = debugEnabled;
    }

    public static boolean isInfoEnabled() {
        return infoEnabled;
    }

    public static void setInfoEnabled(boolean infoEnabled) {
        McsLog.infoEnabled = infoEnabled;
    }

    public static boolean isWarnEnabled() {
        return warnEnabled;
    }

    public static void setWarnEnabled(boolean warnEnabled) {
        McsLog.warnEnabled = warnEnabled;
    }

    public static boolean isErrorEnabled() {
        return errorEnabled;
    }

    public static void setErrorEnabled(boolean errorEnabled) {
        McsLog.errorEnabled = errorEnabled;
    }

    public static String getSeparator() {
        return separator;
    }

    public static void setSeparator(String separator) {
        McsLog.separator = separator;
    }

    public static String getPrefix() {
        return prefix;
    }

    public static void setPrefix(String prefix) {
        McsLog.prefix = prefix;
    }

    /**
     * Although declared after its accessors, this is a static initializer, so prefix holds "MCS"
     * before any method runs.
     */
    public static String prefix = "MCS";

    /**
     * With the defaults this logs nothing, because verboseEnabled starts false.
     */
    public static void verbose(String message) {
        if (verboseEnabled && enabled) {
            Log.v(logTag, prefix + separator + message);
        }
    }

    public static void verboseWithTag(String tag, String message) {
        if (verboseEnabled && enabled) {
            Log.v(tag, prefix + separator + message);
        }
    }

    /**
     * With the defaults, debug("ready") logs "MCS-->ready" under the tag "mcssdk---".
     */
    public static void debug(String message) {
        if (debugEnabled && enabled) {
            Log.d(logTag, prefix + separator + message);
        }
    }

    public static void debugWithTag(String tag, String message) {
        if (debugEnabled && enabled) {
            Log.d(tag, prefix + separator + message);
        }
    }

    public static void info(String message) {
        if (infoEnabled && enabled) {
            Log.i(logTag, prefix + separator + message);
        }
    }

    public static void infoWithTag(String tag, String message) {
        if (infoEnabled && enabled) {
            Log.i(tag, prefix + separator + message);
        }
    }

    public static void warn(String message) {
        if (warnEnabled && enabled) {
            Log.w(logTag, prefix + separator + message);
        }
    }

    public static void warnWithTag(String tag, String message) {
        if (warnEnabled && enabled) {
            Log.w(tag, prefix + separator + message);
        }
    }

    public static void error(String message) {
        if (errorEnabled && enabled) {
            Log.e(logTag, prefix + separator + message);
        }
    }

    public static void errorWithTag(String tag, String message) {
        if (errorEnabled && enabled) {
            Log.e(tag, prefix + separator + message);
        }
    }

    /**
     * This ignores the global flag, prefix and separator. It logs only toString() whenever
     * errorEnabled is true, even while enabled is false.
     */
    public static void errorWithThrowable(String tag, Throwable throwable) {
        if (errorEnabled) {
            Log.e(tag, throwable.toString());
        }
    }

    /**
     * A null exception is ignored. Otherwise this logs the message under logTag, or toString()
     * when the message is null, without the prefix or the global flag.
     */
    public static void logException(Exception e) {
        if (errorEnabled) {
            if (e == null) {
                return;
            }
            Log.e(logTag, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}
