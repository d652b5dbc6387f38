package unnamed;

/**
 * Request failure (server timed out) shown to the user with a readable message; the original failure is the cause.
 */
public final class ServerTimeoutException extends MessageException2 {
    public ServerTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
