/*
 * Kotlin property reference for a property read without arguments. Its reflected form comes from
 * ReflectionFacade.mutableProperty. getDelegate and getGetter cast that reflected object to
 * NoArgProperty and forward to it, and invoking the reference returns get().
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class PropertyReferenceBase2 extends PropertyReferenceBase implements NoArgProperty {
    public PropertyReferenceBase2() {
    }

    @SinceKotlin(
            version = "1.1"
    )
    public PropertyReferenceBase2(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public PropertyReferenceBase2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionFacade.mutableProperty(this);
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public Object getDelegate() {
        return ((NoArgProperty)this.getReflected()).getDelegate();
    }

    @Override
    public NoArgProperty.PropertyGetter getGetter() {
        return ((NoArgProperty)this.getReflected()).getGetter();
    }

    @Override
    public Object invoke() {
        return this.get();
    }
}
