/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package unnamed;

import java.util.Collection;

public class CollectionUtils {
    public static <T> boolean isNullOrEmpty(Collection<T> values) {
        return values == null || values.isEmpty();
    }
}
