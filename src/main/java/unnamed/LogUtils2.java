/*
 * Static logging helpers grouped in one final class; truncate shortens a string against
 * MAX_LENGTH, and the log methods take a message together with a code, an argument or a format
 * index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class LogUtils2 {

    public static final boolean DEBUG = false;
    public static final int MAX_LENGTH = 127;
    public static final AtomicInteger counter = null;

    public static int findIndex(String format) {
        return -1;
    }

    public static void noop() {
    }

    public static void logTag(String message) {
    }

    /**
     * A string of 127 chars or fewer comes back unchanged; one of 200 chars yields its first 126,
     * and a null string throws NullPointerException.
     */
    public static String truncate(String s) {
        return s.length() > MAX_LENGTH ? s.substring(0, MAX_LENGTH - 1) : s;
    }

    public static void logMessage(String message, Object arg) {
    }


    public static void logWithCode(String s, int code) {
    }

    public static void logFormat(String s, Object code, Object formatIdx) {
    }

    public static void logFormatDetailed(String format, Object code, Object formatIdx, Object time) {
    }
}
