package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Argument, stream and generic-type helpers of the HTTP cache and converter classes.
 */
public final class IoUtils {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** The class of the index-th type argument of a parameterized type, or Object. */
    public static Class getGenericClass(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            if (argument instanceof ParameterizedType) {
                argument = ((ParameterizedType) argument).getRawType();
            }
            if (argument instanceof Class) {
                return (Class) argument;
            }
        }
        return Object.class;
    }

    /** The first type argument that a subclass gives its generic superclass, or Object. */
    public static Type resolveType(Class<?> clazz) {
        Type superType = clazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /** The index-th type argument of a parameterized type, as it stands; Object for another type. */
    public static Type getNestedTypeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[index];
        }
        return Object.class;
    }

    /** The generic superclass of a class, with its type arguments. */
    public static Type getSuperTypeOf(Class<?> clazz) {
        return clazz.getGenericSuperclass();
    }
}
