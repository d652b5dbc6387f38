/*
 * Builds and caches one process-wide Gson configured with custom adapters for strings, booleans,
 * numbers, BigDecimal, collections, maps, reflective objects and org.json types. The static
 * registries of extra factories, instance creators and reflection filters are read when a builder
 * is created. They must therefore be filled before the first getGson call. Later changes only
 * reach a new builder, or a rebuild forced by setGson(null).
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.hjq.gson.factory.element.CollectionTypeAdapterFactory;
import com.hjq.gson.factory.element.MapTypeAdapterFactory;
import com.hjq.gson.factory.element.ReflectiveTypeAdapterFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GsonProvider {

    public static final HashMap<Type, InstanceCreator<?>> instanceCreators = new HashMap<>(0);

    public static final List<TypeAdapterFactory> typeAdapterFactories = new ArrayList<>();

    public static final List<ReflectionAccessFilter> reflectionAccessFilters = new ArrayList<>();

    /**
     * Volatile so the double-checked locking in getGson publishes a fully built instance to other
     * threads.
     */
    public static volatile Gson gson;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public static ReadCallback config;

    public static void addTypeAdapterFactory(TypeAdapterFactory factory){
        typeAdapterFactories.add(factory);
    }

    public static void setConfig(ReadCallback readCallback) {
        config = readCallback;
    }

    public static Gson getGson() {
        if(gson==null){
            synchronized (GsonProvider.class){
                if(gson==null){
                    gson = createGsonBuilder().create();
                }
            }
        }
        return gson;
    }

    public static void setGson(Gson gson){
        GsonProvider.gson= gson;
    }

    public static ReadCallback getConfig() {
        return config;
    }

    public static GsonBuilder createGsonBuilder() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // The shared creator map and filter list go into the context used to build the collection,
        // reflective and map factories below.
        TypeAdapterContext typeAdapterContext = new TypeAdapterContext(instanceCreators, true, reflectionAccessFilters);

        gsonBuilder
                .registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new StringTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, new BooleanTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, new IntegerTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, new LongTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, new FloatTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, new DoubleTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(BigDecimal.class, new BigDecimalTypeAdapter()))
                .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(typeAdapterContext))
                .registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(typeAdapterContext, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT))
                .registerTypeAdapterFactory(new MapTypeAdapterFactory(typeAdapterContext, false))
                // JSONObject 和 JSONArray 支持
                .registerTypeAdapterFactory(TypeAdapters.newFactory(JSONObject.class, new JsonObjectTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(JSONArray.class, new JsonArrayTypeAdapter()))
        ;

        // Gson gives priority to factories registered later. These extra factories are therefore
        // consulted before the built-in ones above and can take over the same types.
        for (TypeAdapterFactory factory : typeAdapterFactories) {
            gsonBuilder.registerTypeAdapterFactory(factory);
        }

        return gsonBuilder;
    }

    public static void registerInstanceCreator(Type type, InstanceCreator<?> creator){
        // A second registration for the same type replaces the first.
        instanceCreators.put(type, creator);
    }

    public void addReflectionAccessFilter(ReflectionAccessFilter filter) {
        if (filter == null) {
            return;
        }

        // Inserting at index 0 makes the newest filter the first one consulted. A null filter is
        // ignored.
        reflectionAccessFilters.add(0, filter);
    }

}
