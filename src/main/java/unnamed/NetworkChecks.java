/*
 * Static shortcuts that forward network questions to shared singletons, mostly NetworkManager,
 * plus an environment check, a per-URL lock acquire and a reset of the filter cache; nothing here
 * keeps state of its own.
 */
package unnamed;

import android.content.Context;

import java.net.UnknownHostException;

public class NetworkChecks {

    public static boolean isUrlAllowed(String url, final SocketBindCallback socketBindCallback) {
        // Returns whatever tryAcquire on the shared lock decides for this url; the callback is
        // handed on unchanged.
        return SingleInstanceLock.getInstance().tryAcquire(url, socketBindCallback);
    }

    public static boolean isRestricted() {
        return NetworkManager.getInstance().isRestricted();
    }

    public static boolean isPortOpen(String url, int port) {
        try {
            return NetworkManager.getInstance().isPortOpen(url, port);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // A host name that cannot be resolved is reported as an open port, so callers are not
            // stopped by a lookup failure; the stack trace is only printed.
            return true;
        }
    }

    public static boolean isPolicyAllowed(final Context context, final PolicyRequest policyRequest) {
        return EnvironmentChecker.getInstance().checkEnvironment(context, policyRequest);
    }

    public static boolean isVpnConnected() {
        return NetworkManager.getInstance().isVpnConnected();
    }

    /**
     * Returns true when hasNetworkConnection returns true and isNetworkOffline returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkManager.getInstance().hasNetworkConnection(context) && !NetworkManager.getInstance().isNetworkOffline();
    }

    public static boolean isMobileConnected() {
        return NetworkManager.getInstance().isMobileConnected();
    }

    public static boolean isHostBlocked(String url) {
        return NetworkManager.getInstance().isHostBlocked(url);
    }

    public static boolean isOffline() {
        return NetworkManager.getInstance().isOffline();
    }

    public static String getNetworkType(Context context) {
        return NetworkManager.getInstance().getNetworkType(context);
    }

    public static void clearFilterCache() {
        // Passes null to FilterCache.setCache; what a null cache means is decided there.
        FilterCache.setCache(null);
    }
}
