/*
 * Gives Gson one shared, stateless constructor that builds a new empty ArrayDeque whenever a Queue
 * must be created.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ArrayDequeConstructor implements ObjectConstructor<Queue<?>> {
    public static final ArrayDequeConstructor INSTANCE = new ArrayDequeConstructor();

    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    @Override
    public Queue<?> construct() {
        return new ArrayDeque<>();
    }
}
