/*
 * Holds a request's parameters in a LinkedHashMap, so they come back in the order they were first
 * put. put silently drops a null key or a null value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of one request, in insertion order.
 */
public final class ConnectionInfo {
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void remove(String key) {
        params.remove(key);
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Set<String> getKeys() {
        return params.keySet();
    }

    /**
     * Returns the live map, not a copy, so entries added through it bypass put's null check.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isEmpty() {
        return params.isEmpty();
    }
}
