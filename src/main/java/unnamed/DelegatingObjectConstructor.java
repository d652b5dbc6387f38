/*
 * Gson object constructor that asks the given instantiator for a new instance of the raw type,
 * passing the Gson instance along. It returns null when no instantiator was set.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;

/**
 * Hands object creation to an {@link ObjectInstantiator}; gives null when that makes none.
 */
public final class DelegatingObjectConstructor<T> implements ObjectConstructor<T> {
    private final ObjectInstantiator instantiator;
    private final Gson gson;
    private final Class<? super T> rawType;

    public DelegatingObjectConstructor(ObjectInstantiator instantiator, Gson gson, Class<? super T> rawType) {
        this.instantiator = instantiator;
        this.gson = gson;
        this.rawType = rawType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T construct() {
        // The cast is unchecked, so an instance of the wrong type only fails where the result is
        // used.
        return instantiator == null ? null : (T) instantiator.newInstance(gson, rawType);
    }
}
