/*
 * Contract for an int lookup keyed by ShapeFlags, set up from a Context.
 */
package unnamed;

import android.content.Context;

public interface ConfigSource {
    void init(Context initializedCache);

    int lookup(ShapeFlags key);

    int getCount();

    int getCapacity();
}
