/*
 * Extends Descriptor with a getter for a non-null Visibility.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface VisibilityAware extends Descriptor {
    @NotNull
    Visibility getVisibility();
}
