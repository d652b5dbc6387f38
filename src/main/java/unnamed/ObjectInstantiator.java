package unnamed;

import com.google.gson.Gson;

/**
 * Makes an instance of a raw type for {@link DelegatingObjectConstructor}; null when it cannot.
 */
public interface ObjectInstantiator {
    Object newInstance(Gson gson, Class<?> rawType);
}
