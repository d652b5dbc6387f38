/*
 * Huawei push service callback that forwards each new non-empty token to the chat server through
 * EMClient, and logs an error otherwise.
 */
package com.telvoro.app.im.service;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

import unnamed.StringDecoder;

public class HMSPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        // Null and empty tokens both take the error branch, so the server is never sent a blank
        // token.
        if(token != null && !token.equals("")) {
            EMLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + token);
                EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            EMLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }
}
