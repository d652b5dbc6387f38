package unnamed;

import android.app.Activity;

/**
 * Told when an activity is attached.
 */
public interface ActivityLifecycle {
    void onActivityAttached(Activity activity);
}
