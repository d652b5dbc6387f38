// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's background service; the in-memory IM needs no service, so it does nothing. */
public class EMChatService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
