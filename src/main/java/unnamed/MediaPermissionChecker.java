/*
 * Permission check for API level 34 that counts partial media access as granted when full image or
 * video access is missing; every other case defers to the base helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 34)
public class MediaPermissionChecker extends BasePermissionHelper {

  @Override
  public boolean isPermissionGranted(
      @NonNull Context context, @NonNull String permission) {
    if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
      return PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }
    // A request for images that is not held still returns true when user-selected media access is
    // held, and the video branch below follows the same rule.
    if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_IMAGES")
        && !PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_IMAGES")) {
      return PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }
    if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_VIDEO")
        && !PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_VIDEO")) {
      return PermissionUtils.hasPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }
    return super.isPermissionGranted(context, permission);
  }

  @Override
  public boolean isPermissionDenied(@NonNull Activity activity, @NonNull String permission) {
    if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
      // Counts as denied only when the permission is not held and no rationale would be shown; a
      // missing permission that still offers a rationale returns false.
      return !PermissionUtils.hasPermission(activity, permission)
          && !PermissionUtils.shouldShowRationale(activity, permission);
    }
    return super.isPermissionDenied(activity, permission);
  }
}
