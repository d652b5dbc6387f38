/*
 * Adds a readiness flag and a non-null session to BaseHolder.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StateHolder2 extends BaseHolder
{
    public abstract boolean isReady();

    @NotNull
    public abstract Session getSession();
}
