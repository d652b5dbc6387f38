/*
 * A property reference bound to a receiver, whose reflective lookups go through getReflected.
 * getGetter and getDelegate cast that reflected object to ReceiverProperty and forward to it.
 * computeReflected builds the reflected object from this instance through ReflectionFacade, and
 * calling the reference as a function simply reads the property.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class AbstractPropertyReference extends PropertyReferenceBase implements ReceiverProperty {
    public AbstractPropertyReference() {
    }

    @SinceKotlin(
            version = "1.1"
    )
    public AbstractPropertyReference(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionFacade.getFunctionReference(this);
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public Object getDelegate(Object receiver) {
        // The cast throws ClassCastException if the reflected object is not a ReceiverProperty.
        return ((ReceiverProperty)this.getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        // Invoking the reference with a receiver returns that receiver's property value via get.
        return this.get(receiver);
    }

    @Override
    public ReceiverProperty.Getter getGetter() {
        return ((ReceiverProperty)this.getReflected()).getGetter();
    }
}
