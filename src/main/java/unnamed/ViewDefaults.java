/*
 * Static defaults for view properties; each method ignores its factory argument and returns a
 * fixed constant, so any factory, null included, gives the same result.
 */
package unnamed;

import android.view.View;

public final class ViewDefaults<V extends View> {
    public static int getDefaultGravity(ViewFactory viewFactory) {
        return 17;
    }

    public static float getDefaultAlpha(ViewFactory viewFactory) {
        return 0.0f;
    }

    public static float getDefaultRotation(ViewFactory viewFactory) {
        return 0.0f;
    }

    public static int getDefaultMaxLines(ViewFactory viewFactory) {
        return 0;
    }

    public static int getDefaultMinLines(ViewFactory viewFactory) {
        return 0;
    }
}
