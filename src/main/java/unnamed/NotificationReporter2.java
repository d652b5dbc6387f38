/*
 * Reports notification lifecycle events as integer result codes sent through PushClient. The
 * static report methods share one lazily created instance, and each passes a fixed code: display
 * 0, click 1, cancel 2, open app 3 and push 4. Launch state passes 5, 6 or 7 depending on
 * settings. dispatch drops the report when the environment is restricted, reporting is disabled,
 * the item is not a SendMessage with meta info, or pushing is false; otherwise it sends a
 * Connection carrying the code in its extra map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class NotificationReporter2 {

    /**
     * volatile is needed so the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile NotificationReporter2 instance;

    public final Context appContext;

    public NotificationReporter2(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // own context.
        appContext = context.getApplicationContext();
    }

    /**
     * The context from the first call creates the instance, and contexts passed on later calls are
     * only used by the static methods that read them directly.
     */
    public static NotificationReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationReporter2.class) {
                if (instance == null) {
                    instance = new NotificationReporter2(context);
                }
            }
        }
        return instance;
    }

    public static void reportDisplay(Context context, PushContainer taskItem) {
        NotificationReporter2 reporter = getInstance(context);
        // Display always passes pushing as true, so it is sent whenever the other checks in
        // dispatch pass.
        reporter.dispatch(taskItem, 0, true);
    }

    public static void reportClick(Context context, PushContainer taskItem, boolean pushing) {
        NotificationReporter2 reporter = getInstance(context);
        reporter.dispatch(taskItem, 1, pushing);
    }

    public static void reportCancel(Context context, PushContainer taskItem, boolean pushing) {
        NotificationReporter2 reporter = getInstance(context);
        reporter.dispatch(taskItem, 2, pushing);
    }

    public static void reportPush(Context context, PushContainer taskItem, boolean pushing) {
        NotificationReporter2 reporter = getInstance(context);
        reporter.dispatch(taskItem, 4, pushing);
    }

    public static void reportOpenApp(Context context, PushContainer taskItem, boolean pushing) {
        NotificationReporter2 reporter = getInstance(context);
        reporter.dispatch(taskItem, 3, pushing);
    }

    public static void reportLaunchState(Context context, PushContainer taskItem, boolean pushing) {
        PushSettings settings = PushSettings.getInstance(context);
        // The code is 6 when the app id or token is empty, 7 when both are set and settings are
        // active, and 5 when both are set but inactive.
        if (TextUtils.isEmpty(settings.getAppId()) || TextUtils.isEmpty(settings.getAppToken())) {
            getInstance(context).dispatch(taskItem, 6, pushing);
        } else {
            if (settings.isActive()) {
                getInstance(context).dispatch(taskItem, 7, pushing);
            } else {
                getInstance(context).dispatch(taskItem, 5, pushing);
            }
        }
    }

    public final void dispatch(PushContainer taskItem, int result, boolean pushing) {
        if (PushEnvironment.isRestricted(appContext) || !PushEnvironment.isReportEnabled()) {
            return;
        }
        if (taskItem == null || taskItem.action != ActionType.SendMessage) {
            return;
        }
        if (taskItem.getMetaInfo() == null) {
            return;
        }
        // When pushing is false nothing is sent, so a result code reaches PushClient only from
        // calls that pass true.
        if (pushing) {
            Logger2.log("click to start activity result:" + String.valueOf(result));
            Connection connection = new Connection(taskItem.getMetaInfo().getId(), false);
            connection.setType(NotificationType.SDK_START_ACTIVITY.value);
            connection.setAppId(taskItem.getAppId());
            connection.setPackageName(taskItem.packageName);
            HashMap<String, String> extra = new HashMap<>();
            // The result code travels only as the string value of the "result" extra, for example
            // "7" for an active launch state.
            extra.put("result", String.valueOf(result));
            connection.extra = extra;
            PushClient.getInstance(appContext).send(connection, ActionType.Notification, false,
                    false, null, true, taskItem.packageName, taskItem.appId,
                    true, false);
        }
    }

}
