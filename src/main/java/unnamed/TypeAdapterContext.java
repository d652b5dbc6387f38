package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.ConstructorConstructor;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * What the element type adapter factories of {@link GsonProvider} share: how objects are created
 * (registered instance creators, JDK Unsafe allowed or not) and the reflection access filters.
 */
public final class TypeAdapterContext {

    private final ConstructorConstructor constructorConstructor;
    private final List<ReflectionAccessFilter> reflectionAccessFilters;

    public TypeAdapterContext(Map<Type, InstanceCreator<?>> instanceCreators, boolean useJdkUnsafe,
                              List<ReflectionAccessFilter> reflectionAccessFilters) {
        this.constructorConstructor = new ConstructorConstructor(instanceCreators, useJdkUnsafe, reflectionAccessFilters);
        this.reflectionAccessFilters = reflectionAccessFilters;
    }

    public ConstructorConstructor getConstructorConstructor() {
        return constructorConstructor;
    }

    public List<ReflectionAccessFilter> getReflectionAccessFilters() {
        return reflectionAccessFilters;
    }
}
