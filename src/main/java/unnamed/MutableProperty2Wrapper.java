/*
 * Two-parameter property reference whose reflective work is forwarded to the Property2 that
 * ReflectionFacade resolves for it; getDelegate and getGetter cast getReflected() to Property2,
 * and invoke just calls get.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class MutableProperty2Wrapper extends PropertyReferenceBase implements Property2 {
   public MutableProperty2Wrapper() {
   }

   public ReflectedCallable computeReflected() {
      return ReflectionFacade.getPropertyReference(this);
   }

   @SinceKotlin(
      version = "1.1"
   )
   public Object getDelegate(Object thisRef, Object property) {
      // getReflected() must yield a Property2, or this cast throws ClassCastException.
      return ((Property2)this.getReflected()).getDelegate(thisRef, property);
   }

   public Object invoke(Object thisRef, Object property) {
      return this.get(thisRef, property);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public MutableProperty2Wrapper(Class owner, String name, String signature, int flags) {
      // The owner class, name and signature are passed up together with NO_RECEIVER.
      super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
   }

   public Property2.PropertyGetter getGetter() {
      return ((Property2)this.getReflected()).getGetter();
   }
}
