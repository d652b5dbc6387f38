/*
 * An androidx Predicate singleton whose test passes the object to IntentSanitizer.Builder.case__3.
 * Its and, or and negate methods build combined predicates through PredicateHelper.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ObjectPredicate implements Predicate {
    public static final ObjectPredicate INSTANCE = new ObjectPredicate();

    @Override
    public Predicate and(Predicate other) {
        return PredicateHelper.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateHelper.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateHelper.or(this, other);
    }

    @Override
    public final boolean test(Object t) {
        return IntentSanitizer.Builder.case__3(t);
    }
}
