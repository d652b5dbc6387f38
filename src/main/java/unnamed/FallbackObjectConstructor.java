/*
 * Gson object constructor built once per type from an instantiator, a Gson instance, the raw type
 * and a reflective constructor. Each construct call asks the same delegate first and uses
 * reflection only when the delegate gives nothing.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * An object construction strategy that first tries to create the object
 * using {@link DelegatingObjectConstructor} and then falls back to the specified
 * no-args constructor if that yields null.
 */
public final class FallbackObjectConstructor<T> implements ObjectConstructor<T> {
    public final Constructor<? super T> constructor;
    public final ObjectConstructor<T> defaultCreator;

    public FallbackObjectConstructor(ObjectInstantiator instantiator, Gson gson, Class<? super T> rawType, Constructor<? super T> constructor) {
        this.constructor = constructor;
        // The delegate is created once here and reused by every construct call.
        this.defaultCreator = new DelegatingObjectConstructor<>(instantiator, gson, rawType);
    }

    @Override public T construct() {
        T instance = defaultCreator.construct();
        if (instance != null) {
            return instance;
        }

        // Reached only when the delegate returned null. No arguments are passed, so the
        // constructor must take none or newInstance throws an unchecked IllegalArgumentException
        // that is not caught here.
        try {
            @SuppressWarnings("unchecked")
            T newInstance = (T) constructor.newInstance();
            return newInstance;
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                    + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is the exception thrown by the constructor body itself, not the reflective
            // wrapper, so the real failure shows in the stack trace.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                    + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            // Gson's helper turns the checked access failure into an unchecked exception, which is
            // thrown here.
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e);
        }
    }

}
