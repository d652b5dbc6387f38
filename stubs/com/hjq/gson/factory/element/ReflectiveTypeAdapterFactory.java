// Stand-in for GsonFactory (com.hjq.gson.factory) ReflectiveTypeAdapterFactory: objects read and
// written field by field with the context's object constructors and access filters, over Gson's
// own reflective adapter.
package com.hjq.gson.factory.element;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import unnamed.TypeAdapterContext;

public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    public ReflectiveTypeAdapterFactory(TypeAdapterContext context, FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(context.getConstructorConstructor(),
                fieldNamingPolicy, excluder,
                new JsonAdapterAnnotationTypeAdapterFactory(context.getConstructorConstructor()),
                context.getReflectionAccessFilters());
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Registered ahead of Gson's own adapters: platform types (String, numbers, collections...)
        // are left to those, as Gson's reflective adapter only sees the app's own classes.
        Class<? super T> raw = typeToken.getRawType();
        String name = raw.getName();
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || name.startsWith("java.")
                || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("kotlin.")) {
            return null;
        }
        return delegate.create(gson, typeToken);
    }
}
