/*
 * Builds the expanded view of a push notification. buildNotification fills a RemoteViews layout
 * with the message title, the content and the current time, then applies setDefaults and
 * setExpandableImage, and assigns the result to notification.bigContentView. The expandable image
 * is shown only when the message has a notification style, the layout is enabled and a non-empty
 * image URL loads to a bitmap.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigViewNotificationBuilder extends NotificationBuilder {

    public BigViewNotificationBuilder(Context context,
            PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void buildNotification(Notification notification, MessageV3 message, PendingIntent pi) {
        // When MinSdkChecker reports no support, the notification is returned unchanged.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    NotificationLayoutIds.getLayoutId(context));
            remoteViews.setTextViewText(NotificationLayoutIds.getTitleId(context), message.getTitle());
            remoteViews
                    .setTextViewText(NotificationLayoutIds.getContentId(context), message.getContent());
            // The time view's setTime method is called by reflection with the current wall-clock
            // time in milliseconds.
            remoteViews.setLong(NotificationLayoutIds.getTimeId(context), "setTime", System.currentTimeMillis());
            setDefaults(remoteViews, message);
            setExpandableImage(remoteViews, message);
            // Assigned last, so the view already holds the defaults and the image state.
            notification.bigContentView = remoteViews;
        }
    }

    public final void setExpandableImage(RemoteViews remoteViews, MessageV3 messageV3) {
        // These early returns leave the image view's visibility as the layout defines it.
        if(messageV3.getNotificationStyle() == null) return;
        if(isLayoutDisabled()) return;
        Bitmap bitmap = null;
        if(!TextUtils.isEmpty(messageV3.getNotificationStyle().getExpandableImageUrl())) {
            bitmap = loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
        }
        if(bitmap != null) {
            remoteViews.setViewVisibility(NotificationLayoutIds.getImageId(context),View.VISIBLE);
            remoteViews.setImageViewBitmap(NotificationLayoutIds.getImageId(context),bitmap);
        } else {
            remoteViews.setViewVisibility(NotificationLayoutIds.getImageId(context),View.GONE);
        }
    }
}
