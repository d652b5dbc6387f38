/*
 * Default methods for any type that can supply a Context: they find the Activity behind it and
 * start other screens from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * What a screen offers to start other screens: its context, the activity behind it.
 */
public interface ActivityAction {

    Context getContext();

    default Activity getActivity() {
        // Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain
        // ends in a context that is not a wrapper.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    default void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    default void startActivity(Intent intent) {
        // Starting an activity from a non-activity context needs a new task. This checks the
        // context itself, not the unwrapped activity, so a wrapped activity context also gets the
        // flag.
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
