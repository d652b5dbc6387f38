/*
 * Keeps a short shared list of recent notification records: key, elapsedRealtime post time, action
 * count and actions. recordNotification adds a record when PermissionUtils2.isEnabled, the action
 * is positive and the API level is 20 or later, storing action as count. Each addition then drops
 * records older than 5000 ms and, when more than 10 remain, removes the first one.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationHistory {
    /**
     * CopyOnWriteArrayList lets other threads iterate while records are added or removed.
     */
    public static List<RecentNotification> entries = new CopyOnWriteArrayList<>();

    public static class RecentNotification {
        public final String key;
        public final long postTime;
        public final int count;
        public final Notification.Action[] actions;

        public RecentNotification(final String key, final long postTime, final int count, final Notification.Action[] actions) {
            this.key = key;
            this.postTime = postTime;
            this.count = count;
            this.actions = actions;
        }
    }

    public static synchronized void pruneOldEntries() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            final RecentNotification entry = entries.get(i);
            if (SystemClock.elapsedRealtime() - entry.postTime > 5000) {
                entries.remove(entry);
            }
        }
        // Removes only one entry, the first in the list, per call.
        if (entries.size() > 10) {
            entries.remove(0);
        }
    }

    public static synchronized void addEntry(final RecentNotification entry) {
        entries.add(entry);
        pruneOldEntries();
    }

    public static void recordNotification(final Context context, final StatusBarNotification notification, final int action) {
        if (PermissionUtils2.isEnabled(context) && action > 0 && notification != null) {
            // StatusBarNotification.getKey needs API level 20.
            if (Build.VERSION.SDK_INT >= 20) {
                addEntry(new RecentNotification(
                        notification.getKey(), SystemClock.elapsedRealtime(), action, ModeConstants.extractActions(notification.getNotification())));
            }
        }
    }
}
