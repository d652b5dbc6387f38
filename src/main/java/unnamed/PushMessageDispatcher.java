/*
 * Process-wide singleton that routes push messages to one of four listeners keyed by TargetType.
 * init stores the app id, category, type and callback. process checks an incoming message, records
 * its type and posts a ProcessMessageTask to the JobScheduler. handleIntent, dispatchTo and
 * dispatch pass intents or parsed messages to the listener registered for the given target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public final class PushMessageDispatcher {
    /**
     * volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    public static volatile PushMessageDispatcher instance;
    public String appId;
    public String category;
    public int type;
    public Context context;
    public PushMessageCallback listener;
    public HashMap<TargetType, PushMessageListener> handlers = new HashMap<>();

    /**
     * The handler map is filled only here, with exactly these four targets.
     */
    public PushMessageDispatcher(Context context) {
        this.context = context;
        handlers.put(TargetType.SERVICE_ACTION, new ServiceActionListener());
        handlers.put(TargetType.SERVICE_COMPONENT, new ServiceComponentListener());
        handlers.put(TargetType.ACTIVITY, new ActivityListener());
        handlers.put(TargetType.PROVIDER, new ProviderListener());
    }

    public static PushMessageDispatcher getInstance(Context context) {
        // Only the first caller's Context is kept; contexts passed to later calls are ignored.
        if (PushMessageDispatcher.instance == null) {
            synchronized (PushMessageDispatcher.class) {
                if (PushMessageDispatcher.instance == null)
                    PushMessageDispatcher.instance = new PushMessageDispatcher(context);
            }
        }
        return PushMessageDispatcher.instance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(PushMessageCallback callback) {
        this.listener = callback;
    }

    public void init(String appId, String category, int type, PushMessageCallback callback) {
        setAppId(appId);
        setCategory(category);
        setType(type);
        setListener(callback);
    }

    public String getAppId() {
        return this.appId;
    }

    public String getCategory() {
        return this.category;
    }

    public int getType() {
        return this.type;
    }

    public PushMessageCallback getListener() {
        return this.listener;
    }

    public void handleIntent(TargetType type, Context context, Intent intent, String content) {
        // A null type is reported as error 1008 instead of being dispatched.
        if (type != null) handlers.get(type).handleIntent(context, intent, content);
        else ActionDispatcher.reportError(context, "null", 1008, "A receive a incorrect message with empty type");
    }

    public void process(Context context, String content, int type, String messageType, String passThrough) {
        // A null context, or empty content, pass-through or message type, is reported as error
        // 1008 and the message is dropped.
        if (context == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(passThrough) || TextUtils.isEmpty(messageType)) {
            // Concatenation turns null content into the text "null" for the report.
            ActionDispatcher.reportError(context, "" + content, 1008, "A receive a incorrect message");
            return;
        }
        setType(type);
        // The scheduler is built from the dispatcher's stored Context, while the task receives the
        // caller's context.
        JobScheduler.getInstance(this.context).post(new ProcessMessageTask(this, content, context, messageType, passThrough));
    }

    public final void dispatchTo(TargetType type, Context context, PushMessage clickMessage) {
        handlers.get(type).dispatchResult(context, clickMessage);

    }

    /**
     * Static form of dispatchTo that takes the dispatcher explicitly.
     */
    public static void dispatch(PushMessageDispatcher dispatcher, TargetType type, Context context, PushMessage clickMessage) {
        dispatcher.dispatchTo(type, context, clickMessage);
    }

    public static boolean isServiceAvailable(Context context) {
        // Delegates the check to the push service library using this app's own package name.
        return com.xiaomi.push.service.this_.strictfp__2(context, context.getPackageName());
    }
}
