/*
 * Collects request headers in insertion order; a null key or value is dropped, and a repeated key
 * replaces the earlier value in its original position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers of one request.
 */
public final class RequestBuilder {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public void removeHeader(String key) {
        headers.remove(key);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
