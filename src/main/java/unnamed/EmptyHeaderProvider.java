/*
 * Supplies no headers: each call ignores the access token and returns a new, empty, mutable map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderSource {
    @Override
    public Map<String, String> getHeaders(String accessToken) {
        return new HashMap<String, String>();
    }
}
