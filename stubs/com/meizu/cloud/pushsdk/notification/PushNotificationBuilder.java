// Stand-in for PushNotificationBuilder of Meizu's push SDK (com.meizu.cloud.pushsdk.notification, not served): the notification settings of a pushed message; none arrives here.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
