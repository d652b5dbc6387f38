// Stand-in for GsonFactory (com.hjq.gson.factory) CollectionTypeAdapterFactory: collections built
// with the context's object constructors, over Gson's own collection adapter.
package com.hjq.gson.factory.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import unnamed.TypeAdapterContext;

public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    public CollectionTypeAdapterFactory(TypeAdapterContext context) {
        delegate = new com.google.gson.internal.bind.CollectionTypeAdapterFactory(context.getConstructorConstructor());
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return delegate.create(gson, typeToken);
    }
}
