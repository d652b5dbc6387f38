// Stand-in for GsonFactory (com.hjq.gson.factory) MapTypeAdapterFactory: maps built with the
// context's object constructors, over Gson's own map adapter.
package com.hjq.gson.factory.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import unnamed.TypeAdapterContext;

public class MapTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    public MapTypeAdapterFactory(TypeAdapterContext context, boolean complexMapKeySerialization) {
        delegate = new com.google.gson.internal.bind.MapTypeAdapterFactory(context.getConstructorConstructor(), complexMapKeySerialization);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return delegate.create(gson, typeToken);
    }
}
