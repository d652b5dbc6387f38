/*
 * Builds the package-specific permission name that the push broadcast receiver requires.
 */
package unnamed;

import android.content.Context;

public class MipushPermissions {
    /**
     * 返回小米推送广播接收器需要的权限
     */
    public static String getMipushReceivePermission(Context context) {
        return context.getPackageName() + ".permission.MIPUSH_RECEIVE";
    }
}
