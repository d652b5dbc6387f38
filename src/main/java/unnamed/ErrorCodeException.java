/*
 * DecodeException that carries an integer error code, left at 0 by the constructors that take no
 * code.
 */
package unnamed;

public class ErrorCodeException extends DecodeException {
    public int errorCode = 0;

    public ErrorCodeException() {
    }

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message) {
        super(message);
    }
}
