/*
 * Callbacks that take a received push intent and later deliver its result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface PushMessageListener {
    void handleIntent(Context context, Intent intent, String packageName);

    void dispatchResult(Context context, PushResult pushResult);
}
