/*
 * Gson object constructor that makes a new empty LinkedHashMap on each call, so built maps keep
 * insertion order; getInstance hands out the single shared instance with an unchecked cast.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapConstructor implements com.google.gson.internal.ObjectConstructor<LinkedHashMap<?, ?>> {
    public static final LinkedHashMapConstructor INSTANCE = new LinkedHashMapConstructor();

    public static <T extends com.google.gson.internal.ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    @Override
    public LinkedHashMap<?, ?> construct() {
        return new LinkedHashMap<>();
    }
}
