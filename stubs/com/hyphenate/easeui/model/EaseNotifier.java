// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.chat.EMMessage;

/**
 * New-message notifications. This stand-in records what would be shown (the last ticker text and
 * intent, and how many notifications were raised) instead of posting system notifications.
 */
public class EaseNotifier {
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    private final Context context;
    private EaseNotificationInfoProvider provider;
    private int notifyCount;
    private String lastText;
    private Intent lastIntent;

    public EaseNotifier(Context context) {
        this.context = context;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public EaseNotificationInfoProvider getNotificationInfoProvider() { return provider; }

    public synchronized void notify(EMMessage message) {
        if (message == null) return;
        String text = provider == null ? String.valueOf(message.getBody()) : provider.getDisplayedText(message);
        Intent intent = provider == null ? null : provider.getLaunchIntent(message);
        record(text, intent);
    }

    /** Shows a notification with the given text; the intent opens when it is tapped. */
    public synchronized void handleMessage(EMMessage message, String title, String content, Intent intent) {
        record(content, intent);
    }

    /** Shows a notification with the given text and a numbered id. */
    public synchronized void handleMessage(EMMessage message, String title, String content, int id) {
        record(content, provider == null || message == null ? null : provider.getLaunchIntent(message));
    }

    private void record(String text, Intent intent) {
        notifyCount++;
        lastText = text;
        lastIntent = intent;
        Log.d("EaseNotifier", "notification: " + text);
    }

    /** Would vibrate and play the new-message tone. */
    public void vibrateAndPlayTone(EMMessage message) {}

    /** Removes the shown notification. */
    public synchronized void cancelNotification() {
        lastText = null;
        lastIntent = null;
    }

    public synchronized void reset() {
        notifyCount = 0;
        lastText = null;
        lastIntent = null;
    }

    public synchronized int getNotifyCount() { return notifyCount; }
    public synchronized String getLastText() { return lastText; }
    public synchronized Intent getLastIntent() { return lastIntent; }
}
