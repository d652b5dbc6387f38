package unnamed;

/**
 * Failure of a request made with {@link HttpClient2}: the server's result code and message, or
 * the network/parse error that ended the request (code -1).
 */
public class ApiException3 extends Exception {

    private final int code;

    public ApiException3(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException3(Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
