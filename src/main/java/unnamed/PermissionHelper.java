/*
 * Starts runtime permission requests and passes their outcome to an optional callback.
 * requestPermissions copies the permission list into a new ArrayList and hands it, with the
 * request and callback, to PermissionFragment.beginRequest. notifyGranted and notifyDenied forward
 * their list and quick flag to the callback; notifyNothing does nothing.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

    public static void requestPermissions(PermissionRequest request, @NonNull Activity activity, @NonNull List permissions,
                                   @Nullable PermissionCallback callback) {
        PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), request, callback);
    }

    public static void notifyNothing(PermissionRequest request, @NonNull Activity activity, @NonNull List allPermissions,
                              boolean quick, @Nullable PermissionCallback callback) {
    }

    public static void notifyGranted(PermissionRequest request, @NonNull Activity activity, @NonNull List allPermissions,
                              @NonNull List grantedPermissions, boolean quick, @Nullable PermissionCallback callback) {
        // A null callback is allowed, and the result is then dropped without notice.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, quick);
    }

    public static void notifyDenied(PermissionRequest request, @NonNull Activity activity, @NonNull List allPermissions,
                             @NonNull List deniedPermissions, boolean quick, @Nullable PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, quick);
    }
}
