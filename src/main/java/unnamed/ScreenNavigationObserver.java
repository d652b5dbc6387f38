/*
 * Process-wide observer of the system setting "navigationbar_is_min" that switches Task listeners
 * on or off. attach must run first: it stores the Application and registers this observer, whose
 * handler runs on the main looper. After that, each change reads the setting (missing reads as 0)
 * and calls setEnabled(false) on every listener when the value is 1, and setEnabled(true)
 * otherwise. Both steps need API 17 (JELLY_BEAN_MR1) or later.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

public final class ScreenNavigationObserver extends ContentObserver {
    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first used, and class loading
     * ensures this happens once.
     */
    public static class InstanceHolder {
        public static final ScreenNavigationObserver INSTANCE = new ScreenNavigationObserver();

        public static ScreenNavigationObserver getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Set after a successful registration, so that later attach calls do not register again.
     */
    public Boolean registered = false;
    public Application application = null;
    /**
     * Created lazily by the first non-null addListener call; duplicate listeners are ignored.
     */
    public ArrayList<Task> listeners;

    public ScreenNavigationObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static ScreenNavigationObserver getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addListener(Task listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Task listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    public void attach(Application app) {
        this.application = app;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.application != null && this.application.getContentResolver() != null && !registered) {
            Uri uri = Settings.System.getUriFor("navigationbar_is_min");
            if (uri != null) {
                // notifyForDescendants is true, so changes under this URI also trigger onChange.
                this.application.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }
    }

    @Override
    public void onChange(final boolean selfChange) {
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                application != null && application.getContentResolver() != null
                && listeners != null && !listeners.isEmpty()) {
            int light = Settings.System.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
            for (Task listener : listeners) {
                listener.setEnabled(light != 1);
            }
        }
    }
}
