/*
 * A trimmable source of a non-null value, whose transformed variant may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueProvider2 extends MemoryTrimmable {

    @NotNull
    ProvidedValue getValue();

    @Nullable
    ValueProvider2 withTransform(@NotNull ValueTransform transform);
}
