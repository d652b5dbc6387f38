/*
 * Declares the callbacks an app implements to receive events from the push SDK whose types it
 * imports: registration and unregistration results, tag and alias subscription results, push
 * switch state, and arrived or clicked messages and notifications.
 */
package unnamed;

import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public interface PushCallback {

    /**
     * The String carries the registration id text.
     */
    void onRegistrationId(Context context, String s);

    void onNotificationClicked(Context context, MzPushMessage mzPushMessage);

    void onTagsChanged(Context context, String s, String s1);

    void onNotificationArrived(Context context, MzPushMessage pushMessage);

    void onPushMessageArrived(Context context, MzPushMessage msg);

    void onPushSwitchStatus(Context context, PushSwitchStatus pushSwitchStatus);

    void onRegisterStatus(Context context, RegisterStatus registerStatus);

    void onPushStateChanged(Context context, boolean pushState);

    /**
     * Gets the SDK's builder and returns nothing, so an implementation makes its changes on the
     * builder itself.
     */
    void buildNotification(PushNotificationBuilder notificationBuilder);

    void onAliasRegistered(Context context, String alias);

    void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    void onPushIdArrived(Context context, String registerStatus);
}
