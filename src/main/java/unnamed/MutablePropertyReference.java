/*
 * A reflective handle for a mutable property read through one receiver. Getter, setter and
 * delegate lookups forward to getReflected(), which computeReflected builds through
 * ReflectionFacade.createKProperty, and invoke(receiver) just returns get(receiver).
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class MutablePropertyReference extends PropertyReferenceBase implements MutableProperty2 {
   public MutablePropertyReference() {
   }

   @SinceKotlin(
      version = "1.1"
   )
   public MutablePropertyReference(Object receiver) {
      super(receiver);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   @SinceKotlin(
      version = "1.1"
   )
   public Object getDelegate(Object receiver) {
      // The cast requires computeReflected to have produced a MutableProperty2; any other type
      // throws ClassCastException.
      return ((MutableProperty2)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public ReceiverProperty.Getter getGetter() {
      return ((MutableProperty2)this.getReflected()).getGetter();
   }

   @Override
   public MutableProperty2.Setter getSetter() {
      return ((MutableProperty2)this.getReflected()).getSetter();
   }

   @Override
   public ReflectedCallable computeReflected() {
      return ReflectionFacade.createKProperty(this);
   }

   @Override
   public Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
