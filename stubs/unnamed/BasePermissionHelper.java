// Stand-in for XXPermissions' per-version permission delegate (not served), under the name this tree gives it.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class BasePermissionHelper {

    public boolean isPermissionGranted(Context context, String permission) {
        return PermissionUtils.hasPermission(context, permission);
    }

    /** Denied for good: not held, and the platform would show no rationale for it. */
    public boolean isPermissionDenied(Activity activity, String permission) {
        return !PermissionUtils.hasPermission(activity, permission)
                && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
