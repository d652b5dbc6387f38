package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Hidden-string helper: the strings stay hidden, each call hands back its first argument as it is.
 * Also the permission checks of {@link MediaPermissionChecker}, on {@link PermissionChecker}.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static boolean isSamePermission(String permission, String other) {
        return permission != null && permission.equals(other);
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionChecker.hasPermissions(context, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
