/*
 * Abstract checked exception base. fillInStackTrace skips the superclass and returns null, so no
 * stack trace is recorded.
 */
package unnamed;

/**
 * 无堆栈异常
 */
public abstract class StacklessException extends Exception {

    @Override
    public final Throwable fillInStackTrace() {
        return null;
    }
}
