package unnamed;

/**
 * Request failure (cancelled or I/O error) shown to the user with a readable message; the original failure is the cause.
 */
public final class CancelException extends MessageException2 {
    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
