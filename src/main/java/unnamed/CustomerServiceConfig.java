/*
 * Stores one on/off flag in a private preferences file; the flag reads false until setEnabled is
 * first called. apply updates the in-memory value at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the in-app customer service entry is switched on, kept in the app's preferences.
 */
public final class CustomerServiceConfig {

    private static final String PREFS = "customer_service_config";
    private static final String KEY_ENABLED = "enabled";

    private CustomerServiceConfig() {}

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
