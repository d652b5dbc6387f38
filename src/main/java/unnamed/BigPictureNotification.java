/*
 * Gives a pushed notification an expanded big-picture style. applyStyle receives the builder and
 * the message, loads the message's expandable image and, if it loads, attaches that image with the
 * message title as the builder's style.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigPictureNotification extends BaseNotification {

    public BigPictureNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyStyle(Notification.Builder builder, MessageV3 messageV3) {
        // On platform versions the checker rejects, the builder is left with no style change.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
            // The style is applied only when the message has a style object, style is not
            // suppressed for this notification, and the image URL is non-empty.
            if(messageV3.getNotificationStyle()!=null && !isStyleSuppressed() && !TextUtils.isEmpty(messageV3.getNotificationStyle().getExpandableImageUrl())) {
                Bitmap bitmap = loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
                // A failed image load leaves the builder without any style set, so the
                // notification keeps its plain layout.
                if(bitmap == null) return;
                bigPictureStyle.setBigContentTitle(messageV3.getTitle());
                bigPictureStyle.bigPicture(bitmap);
                builder.setStyle(bigPictureStyle);
            }
        }
    }
}
