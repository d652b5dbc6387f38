/*
 * Adapts a Gson InstanceCreator to ObjectConstructor. It keeps the creator and a target Type, and
 * each construct call passes that type to createInstance.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor<T> implements ObjectConstructor<T> {
    public final InstanceCreator<T> creator;
    public final Type type;

    public InstanceCreatorConstructor(InstanceCreator<T> creator, Type type) {
        this.creator = creator;
        this.type = type;
    }

    @Override
    public T construct() {
       return creator.createInstance(type);
    }
}
