/*
 * Applies an expandable big-text style to a push notification: the message title becomes the
 * expanded title and the message style's expandable text becomes the body. Nothing is applied
 * unless MinSdkChecker allows notification building.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

/*
 * 功 能 描 述：通知栏大文本类型
 */
public class BigTextStyleBuilder extends NotificationStyleBuilder {

    public BigTextStyleBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyStyle(Notification.Builder builder, MessageV3 message) {
        // When the check fails, the builder is left untouched and keeps whatever style it already
        // had.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.setBigContentTitle(message.getTitle());
            bigTextStyle.bigText(message.getNotificationStyle().getExpandableText());
            builder.setStyle(bigTextStyle);
        }
    }
}
