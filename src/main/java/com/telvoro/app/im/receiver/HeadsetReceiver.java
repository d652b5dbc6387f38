/*
 * Broadcast receiver that reads two int extras as booleans and one string extra from the incoming
 * intent. It then writes one formatted debug log line and changes no state.
 */
package com.telvoro.app.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

import unnamed.StringDecoder;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing int extra defaults to 0, which reads as false.
        boolean hasHeadSet = intent.getIntExtra(StringDecoder.decode("", ""), 0)!=0;
        String headSetName = intent.getStringExtra(StringDecoder.decode("", ""));
        boolean hasMicrophone = intent.getIntExtra(StringDecoder.decode("", ""), 0)!=0;
        String text = String.format(StringDecoder.decode("", ""), hasHeadSet, hasMicrophone);
        EMLog.d(StringDecoder.decode("", ""), text);
    }

}
