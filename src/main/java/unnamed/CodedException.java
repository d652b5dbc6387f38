/*
 * Exception carrying a numeric error code alongside the message or cause passed to
 * DecodeException; constructors that take no code leave errorCode at 0.
 */
package unnamed;

public class CodedException extends DecodeException {
    public int errorCode = 0;

    public CodedException() {
    }

    public CodedException(int errorCode) {
        this.errorCode = errorCode;
    }


    public CodedException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public CodedException(String detailMessage) {
        super(detailMessage);
    }

    public CodedException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

}
