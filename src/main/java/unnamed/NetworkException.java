/*
 * Exception for network failures that passes its message and cause straight to ExceptionBase
 * through three constructor forms.
 */
package unnamed;

public class NetworkException extends ExceptionBase {
    public NetworkException(String message){
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
