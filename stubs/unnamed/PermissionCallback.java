// Stand-in for XXPermissions' result callback (not served), under the name this tree gives it.
package unnamed;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List permissions, boolean all);

    default void onDenied(List permissions, boolean never) {
    }
}
