/*
 * Unchecked wrapper that keeps a throwable from non-Glide code as its cause, under a fixed
 * message.
 */
package unnamed;

public final class ThirdPartyException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public ThirdPartyException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
