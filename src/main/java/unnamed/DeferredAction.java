/*
 * Captures a context, package name, version and label when built, then passes all four unchanged
 * to ActionDispatcher.dispatch when run, so the call can be handed off and made later.
 */
package unnamed;

import android.content.Context;

public class DeferredAction implements Runnable {
    public final Context context;
    public final String packageName;
    public final int version;
    public final String label;

    public DeferredAction(Context context, String packageName,
            int version, String label) {
        this.context = context;
        this.packageName = packageName;
        this.version = version;
        this.label = label;
    }
    /**
     * No field is checked, so any null given to the constructor reaches dispatch as is.
     */
    @Override public void run() {
        ActionDispatcher.dispatch(context, packageName, version, label);
    }
}
