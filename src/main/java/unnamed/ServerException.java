package unnamed;

/**
 * Request failure (server unreachable) shown to the user with a readable message; the original failure is the cause.
 */
public final class ServerException extends MessageException2 {
    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
