/*
 * A Descriptor that also reports a non-null SourceType.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasSource extends Descriptor {
    @NotNull
    SourceType getSource();
}
