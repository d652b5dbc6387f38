/*
 * Predicate matching a fixed string, with and, negate and or delegated to PredicateHelper.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class ValueEqualsPredicate implements Predicate {
   public final String value;

   public ValueEqualsPredicate(String value) {
      this.value = value;
   }

   @Override
   public Predicate and(Predicate predicate) {
      return PredicateHelper.and(this, predicate);
   }

   @Override
   public Predicate negate() {
      return PredicateHelper.negate(this);
   }

   @Override
   public Predicate or(Predicate predicate) {
      return PredicateHelper.or(this, predicate);
   }

   @Override
   public final boolean test(Object o) {
      // A null argument gives false, while a non-String argument fails the cast with
      // ClassCastException.
      return this.value.equals((String) o);
   }
}
