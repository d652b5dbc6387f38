/*
 * Runnable that disables one app component through PackageManager without killing the app process.
 * It reads the current setting first, so running it on an already disabled component changes
 * nothing, and any failure is logged instead of thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ReceiverDisabler implements Runnable {

    public final ComponentName componentName;
    public final Context context;

    public ReceiverDisabler(Context context, ComponentName componentName) {
        this.context = context;
        this.componentName = componentName;
    }

    @Override
    public void run() {
        try {
            final PackageManager pm = context.getPackageManager();
            if (pm.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                pm.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable e) {
            // Throwable is caught so that no failure, including from getPackageManager, escapes
            // run.
            Logger2.log("close static register of network status receiver failed:" + e);
        }
    }

}
