/*
 * Declares a single getter that supplies a non-null BodyType.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface BodyTyped {
    @NonNull
    BodyType getBodyType();
}
