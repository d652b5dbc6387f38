package unnamed;

/**
 * A {@link HttpRequest} that carries a body (form parameters or JSON): POST, PUT and DELETE.
 */
public class HttpRequest2 extends HttpRequest {

    public HttpRequest2(String method, String path) {
        super(method, path);
    }
}
