package unnamed;

/**
 * Checked exception with a message and/or a cause (base of NetworkException).
 */
public class ExceptionBase extends Exception {
    public ExceptionBase(String message) {
        super(message);
    }

    public ExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceptionBase(Throwable cause) {
        super(cause);
    }
}
