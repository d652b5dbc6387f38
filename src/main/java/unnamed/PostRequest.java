package unnamed;

/**
 * A POST request made with {@link HttpClient2#post}.
 */
public class PostRequest extends HttpRequest2 {

    public PostRequest(String path) {
        super(HttpClient2.POST, path);
    }
}
