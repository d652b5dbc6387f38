// Stand-in for HmsMessageService of Huawei's push kit (com.huawei.hms.push, not served). No push
// channel runs here: nothing hands the service a token or a message.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new push token; the stand-in never gets one. */
    public void onNewToken(String token) {
    }
}
