// Stand-in for XXPermissions' request fragment (not served).
// It asks the platform through the tree's PermissionChecker and reports what the platform grants.
package com.hjq.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionChecker;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;

public final class PermissionFragment {

    private PermissionFragment() {
    }

    public static void beginRequest(Activity activity, ArrayList<String> permissions, PermissionRequest request,
                                    PermissionCallback callback) {
        // For an activity that is not a FragmentActivity, this stub asks nothing and only reports
        // the permissions already held, unlike XXPermissions, which requests them through a
        // fragment.
        if (!(activity instanceof FragmentActivity)) {
            List<String> granted = new ArrayList<>();
            for (String permission : permissions) {
                if (PermissionChecker.hasPermissions(activity, permission)) {
                    granted.add(permission);
                }
            }
            report(activity, permissions, request, callback, granted);
            return;
        }
        PermissionChecker.with((FragmentActivity) activity)
                .permission(permissions.toArray(new String[0]))
                .request((granted, all) -> report(activity, permissions, request, callback, granted));
    }

    private static void report(Activity activity, List<String> permissions, PermissionRequest request,
                               PermissionCallback callback, List<String> granted) {
        List<String> denied = new ArrayList<>(permissions);
        denied.removeAll(granted);
        if (!granted.isEmpty()) {
            PermissionHelper.notifyGranted(request, activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            PermissionHelper.notifyDenied(request, activity, permissions, denied, false, callback);
        }
    }
}
