/*
 * Exposes one shared, stateless Predicate over ComponentName whose test hands each value to
 * IntentSanitizer.Builder.super__2 and returns its answer.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate<ComponentName> {
    public static final ComponentNamePredicate INSTANCE = new ComponentNamePredicate();

    @Override
    public final boolean test(ComponentName componentName) {
        return IntentSanitizer.Builder.super__2(componentName);
    }
}
