package unnamed;

import okhttp3.Response;

/**
 * The server answered with an HTTP error status; keeps the response.
 */
public final class ResponseException extends MessageException2 {
    private final transient Response response;

    public ResponseException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
