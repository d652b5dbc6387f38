/*
 * A contract for a string key-value store that can report, for a given Context, whether it is
 * usable.
 */
package unnamed;

import android.content.Context;

public interface KeyValueStore {
    boolean isAvailable(Context context);

    String get(String key, String defaultPreferences);

    void put(String key, String value);
}
