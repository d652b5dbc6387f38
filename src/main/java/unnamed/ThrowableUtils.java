package unnamed;

import java.util.Arrays;

/**
 * Stack-trace helper for the cast checks of {@link TypeCasts}.
 */
public class ThrowableUtils {

    /**
     * Drops the frames up to and including the last one of the named class, so the trace starts
     * at its caller.
     */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
