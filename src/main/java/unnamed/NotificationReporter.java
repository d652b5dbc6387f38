/*
 * Job task that, when run with a non-null callback, hands it the current push token and then asks
 * PushManager, through the application context, to report a notification for that callback; with a
 * null callback run does nothing.
 */
package unnamed;

import android.content.Context;

public class NotificationReporter extends JobScheduler.JobTask {

    public final Connection callback;
    public final Context context;

    public NotificationReporter(Connection callback, Context context) {
        this.callback = callback;
        this.context = context;
    }


    @Override
    public String getKey() {
        return "22";
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onToken(PushMessages.getToken());
            PushManager.getInstance(context.getApplicationContext()).reportNotification(callback, MessageType.Notification,
                    true, null, true);
        }
    }

}
