package unnamed;

import java.lang.reflect.Type;

/**
 * Gives the full result type that a response is parsed into.
 */
public interface TypeProvider<T> {
    Type getType();
}
