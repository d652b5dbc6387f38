/*
 * A final MessageException2 subtype that passes a message, and optionally a cause, to its parent.
 */
package unnamed;

public final class ServiceException extends MessageException2 {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
