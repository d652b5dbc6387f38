/*
 * Broadcast receiver that starts EMChatService with one string extra and logs the attempt. It does
 * this only for two accepted actions; any other action returns at once.
 */
package com.telvoro.app.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMChatService;
import com.hyphenate.util.EMLog;

import unnamed.StringDecoder;

public class StartServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent  intent) {
        // Both comparisons must fail before the early return, so a match on either action is
        // enough to go on.
        if (!intent.getAction().equals(StringDecoder.decode("", "")) && !intent.getAction().equals(StringDecoder.decode("", ""))) {
            return;
        }
        EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Intent startSrv = new Intent(context, EMChatService.class);
        startSrv.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // startService can throw, for example on Android releases that restrict starting services
        // from the background. The catch logs the message so the broadcast does not crash the app.
        try {
                context.startService(startSrv);
        } catch (Exception e) {
            EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
        }
    }
}
