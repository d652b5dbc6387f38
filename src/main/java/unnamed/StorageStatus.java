/*
 * Keeps global logging settings, an optional callback and a disabled flag, and rebuilds the
 * installed logger whenever either changes. setCallback, disable and enable each update the static
 * state and then call dispatchStatus, which installs a new CompositeLogger through Logger2. The
 * deprecated legacy methods do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public class StorageStatus {
   public static Logger3 callback;
   public static boolean disabled;

   public static void setCallback(Context context, Logger3 callback) {
      StorageStatus.callback = callback;
      dispatchStatus(context);
   }

   public static void disable(Context context) {
      disabled = true;
      dispatchStatus(context);
   }

   @Deprecated
   public static File legacyFile(String child) {
      return null;
   }

   @Deprecated
   public static void setLegacyMode(Context context, boolean legacyMode) {
   }

   public static void enable(Context context) {
      disabled = false;
      dispatchStatus(context);
   }

   public static Logger3 getCallback() {
      return callback;
   }

   public static void dispatchStatus(Context context) {
      boolean useCallback = false;
      boolean useStorage;
      // While disabled, both parts are null, so the composite gets neither the callback nor a
      // storage logger.
      if (disabled) {
         useStorage = false;
      } else {
         useStorage = hasStoragePermission(context);
         // the callback is only passed on while the status is enabled
         useCallback = callback != null;
      }

      // A StorageLogger is created only when the app requests the storage permission.
      Logger2.install(new CompositeLogger(useCallback ? callback : null, useStorage ? StorageLogger.create(context) : null));
   }

   public static boolean hasStoragePermission(Context context) {
      try {
         // Flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions.
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
         String[] permissions = packageInfo.requestedPermissions;
         if (permissions != null) {
            String[] requested = permissions;
            int count = permissions.length;

            for(int i = 0; i < count; ++i) {
               // This checks only that the manifest requests the permission, not that it was
               // granted.
               if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(requested[i])) {
                  return true;
               }
            }
         }
      } catch (Exception ignored) {
      }

      return false;
   }
}
