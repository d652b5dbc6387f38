/*
 * Marker interface that adds no methods beyond Android's ComponentCallbacks configuration and
 * low-memory callbacks.
 */
package unnamed;

import android.content.ComponentCallbacks;

public interface MemoryTrimmable extends ComponentCallbacks {
}
