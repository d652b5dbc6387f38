/*
 * Exception that reports a settable message and, when it wraps a throwable, takes its stack trace
 * and cause from that throwable. For example, wrapping an IOException whose cause is c makes
 * getCause return c, not the IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageException2 extends Exception {

    private String mMessage;

    private Throwable mThrowable;

    public MessageException2(String message) {
        super(message);
        mMessage = message;
    }

    public MessageException2(String message, Throwable e) {
        super(message, e);
        mMessage = message;
        mThrowable = e;
    }

    @Nullable
    @Override
    public synchronized Throwable getCause() {
        // This skips one level. With no wrapped throwable, the usual cause from the one-argument
        // constructor applies.
        if (null != mThrowable) {
            return mThrowable.getCause();
        }
        return super.getCause();
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    @Override
    public StackTraceElement[] getStackTrace() {
        if (null != mThrowable) {
            return mThrowable.getStackTrace();
        }
        return super.getStackTrace();
    }

    /**
     * Changes what getMessage returns afterwards, while the message passed to super stays as it
     * was.
     */
    public void setMessage(String message) {
        mMessage = message;
    }
}
