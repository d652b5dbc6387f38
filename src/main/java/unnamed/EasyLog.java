/*
 * Static logging facade that routes each message to a pluggable printer or to android.util.Log.
 * Each public method first checks its level's enabled flag, then builds a tag naming the calling
 * class, method and line from the current stack. It then writes to the installed LogPrinter, or to
 * android.util.Log when none is set. The prefix, level flags and printer are public static fields
 * read on every call, so changing them affects the next call. getCallerElement uses a fixed stack
 * depth, so every public method calls it directly.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * log class to manager Debug, Info, Warn, Error level of output
 *
 */

public class EasyLog {
    /**
     * 日志输出接口，设置后代替 android.util.Log 输出日志
     *
     */
    public interface LogPrinter {
        /**
         * Each EasyLog overload maps to one method here. The two-string forms go to d, w, i, e, v
         * and wtf. The forms with a message and a Throwable go to debug, warn, info, e,
         * verboseWithThrowable and wtf. The tag-and-Throwable forms go to w and wtf.
         */
        void d(String tag, String message);
        void debug(String tag,String message,Throwable t);
        void w(String tag, String message);
        void warn(String tag,String message, Throwable t);
        void wtf(String tag, String message);
        void wtf(String tag,String message, Throwable t);
        void i(String tag, String message);
        void info(String tag,String message, Throwable t);
        void e(String tag, String message);
        void e(String tag,String message, Throwable t);
        void wtf(String tag, Throwable t);
        void v(String tag, String message);
        void verboseWithThrowable(String tag,String message, Throwable t);
        void w(String tag, Throwable t);
    }

    //标签前缀，默认为 RxEasyHttp_
    public static String tagPrefix = "RxEasyHttp_";

    //Log开关
    public static boolean errorEnabled = true;
    /**
     * These flags gate each level independently; a disabled level returns before the stack is
     * read.
     */
    public static boolean wtfEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean verboseEnabled = true;

    /**
     * When non-null, every logging method sends its output here instead of android.util.Log;
     * setting it back to null restores the platform log.
     */
    public static LogPrinter logger;


    /**
     * Error级别的log
     * @param message message
     */
    public static void error(String message) {
        if (!errorEnabled) {
            return;
        }

        // getCallerElement is called inline in each method rather than through a shared helper,
        // because its fixed stack index depends on this exact depth.
        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    /**
     * Error级别的log
     * @param message message
     * @param e Throwable
     */
    public static void error(String message, Throwable e) {
        if (!errorEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.e(tag, message, e);
        } else {
            Log.e(tag, message, e);
        }
    }


    /**
     * Error级别的log
     * @param ex 异常
     */
    public static void logException(Exception ex) {
        if (!errorEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            // ex must be non-null because its message is read; a null message, as from an
            // exception built without one, is passed on unchanged.
            logger.e(tag, ex.getMessage(), ex);
        } else {
            Log.e(tag, ex.getMessage(), ex);
        }
    }

    /**
     * Warn级别的log
     * @param message message
     */
    public static void warn(String message) {
        if (!warnEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.w(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    /**
     * Warn级别的log
     * @param message message
     * @param e Throwable
     */

    public static void warn(String message, Throwable e) {
        if (!warnEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.warn(tag, message, e);
        } else {
            Log.w(tag, message, e);
        }
    }


    /**
     * Warn级别的log
     * @param e Throwable
     */

    public static void warn(Throwable e) {
        if (!warnEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            // Logs only the throwable under the caller's tag, with no message text.
            logger.w(tag, e);
        } else {
            Log.w(tag, e);
        }
    }

    /**
     * Info级别的log
     * @param message message
     */
    public static void info(String message) {
        if (!infoEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    /**
     * Info级别的log
     * @param message message
     * @param e Throwable
     */
    public static void info(String message, Throwable e) {
        if (!infoEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.info(tag, message, e);
        } else {
            Log.i(tag, message, e);
        }
    }

    /**
     * Debug级别的log
     * @param message message
     */
    public static void debug(String message) {
        if (!debugEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.d(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    /**
     * Debug级别的log
     * @param message message
     * @param e Throwable
     */
    public static void debug(String message, Throwable e) {
        if (!debugEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.debug(tag, message, e);
        } else {
            Log.d(tag, message, e);
        }
    }

    /**
     * Verbose级别的log
     * @param message message
     */
    public static void verbose(String message) {
        if (!verboseEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.v(tag, message);
        } else {
            Log.v(tag, message);
        }
    }

    /**
     * Verbose level with a throwable; with a printer installed it goes to verboseWithThrowable
     * rather than v.
     */
    public static void verbose(String message, Throwable e) {
        if (!verboseEnabled) {
            return;
        }
        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.verboseWithThrowable(tag, message,e);
        } else {
            Log.v(tag, message,e);
        }
    }

    /**
     * WTF级别的log
     * @param message message
     */
    public static void wtf(String message) {
        if (!wtfEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.wtf(tag, message);
        } else {
            Log.wtf(tag, message);
        }
    }

    /**
     * WTF级别的log
     * @param message message
     * @param e e
     */
    public static void wtf(String message, Throwable e) {
        if (!wtfEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.wtf(tag, message, e);
        } else {
            Log.wtf(tag, message, e);
        }
    }



    /**
     * WTF级别的log
     * @param e Throwable
     */
    public static void wtf(Throwable e) {
        if (!wtfEnabled) {
            return;
        }

        String tag = buildTag(getCallerElement());

        if (logger != null) {
            logger.wtf(tag, e);
        } else {
            Log.wtf(tag, e);
        }
    }

    /**
     * get the TAG of message
     * @param caller StackTraceElement
     * @return TAG
     */
    public static String buildTag(StackTraceElement caller) {
        // Keeps only the simple class name after the last dot. A name with no dot stays whole,
        // since lastIndexOf gives -1 and the substring starts at 0. Nested classes keep their "$"
        // part.
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());

        // A null or empty prefix leaves the tag without a prefix or colon.
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }

        return tag;
    }

    /**
     * return the stack StackTraceElement
     * @return StackTraceElement
     */
    public static StackTraceElement getCallerElement() {
        // The index counts frames from the top of the current thread's stack. It points at the
        // code that called a public logging method only when that method calls getCallerElement
        // directly. Each extra wrapper level in between shifts the result by one frame.
        return Thread.currentThread().getStackTrace()[4];
    }
}
