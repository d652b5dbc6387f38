/*
 * Static facade that forwards setup and every log call to one shared DefaultLogDelegate and
 * returns its results unchanged. It keeps two flags. controlEnabled comes from a system property,
 * read when the class loads and again in setEnabled. enabled is set by the caller. isLoggable
 * reports true only when both flags are set.
 */
package unnamed;

import android.content.Context;

public final class AppLogger {

    public static boolean enabled;

    public static boolean controlEnabled;

    /**
     * Created once with the class and used by every call. The log methods forward without
     * consulting isLoggable.
     */
    public final static LogDelegate delegate = new DefaultLogDelegate();

    /** Logging is allowed only when the system property is set to "yes". */
    public static void loadControlProperty() {
        // The comparison is case-sensitive, so values such as "YES" or "true" also leave it off.
        // The "no" default covers an unset property.
        controlEnabled = SystemPropertyReader.getProperty("persist.sys.log.ctrl", "no").equals("yes");
    }

    static {
        loadControlProperty();
    }

    final public static void setEnabled(boolean enabled) {
        // Re-reads the property first, so a change made after the class loaded takes effect each
        // time the caller toggles logging.
        loadControlProperty();
        AppLogger.enabled = enabled;
    }

    final public static void initFileLogging(Context context, String path) {
        delegate.initFileLogging(context, path);
    }

    final public static void setContext(Context context, String tag) {
        delegate.setContext(context, tag);
    }


    final public static void init(Context context, String filename) {
        delegate.init(context, filename);
    }

    final public static boolean isLoggable() {
        // enabled starts false, so this stays false until setEnabled(true) is called, even when
        // the property is "yes".
        return (controlEnabled && enabled);
    }

    /**
     * Verbose log
     */
    final public static int verbose(String tag, String msg) {
        return delegate.verbose(tag, msg);
    }

    /**
     * Debug log
     */
    final public static int debug(String tag, String msg) {
        return delegate.debug(tag, msg);
    }

    /**
     * Information log
     */
    final public static int info(String tag, String msg) {
        return delegate.info(tag, msg);
    }

    /**
     * Warn log
     */
    final public static int warn(String tag, String msg) {
        return delegate.warn(tag, msg);
    }

    /**
     * Warn log with throwable
     */
    final public static int warn(String tag, String msg, Throwable tr) {
        return delegate.warn(tag, msg, tr);
    }

    /**
     * Error log
     */
    final public static int error(String tag, String msg) {
        return delegate.error(tag, msg);
    }

    /**
     * Error log with throwable
     */
    final public static int error(String tag, String msg, Throwable tr) {
        return delegate.error(tag, msg, tr);
    }

    /**
     * Error log with throwable
     */
    final public static int error(String tag, Throwable tr) {
        return delegate.error(tag, tr);
    }

    final public static String stackTraceToString(Throwable tr) {
        return delegate.stackTraceToString(tr);
    }

}
