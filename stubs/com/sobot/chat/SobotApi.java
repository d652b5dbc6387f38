// Stand-in for the Sobot customer-service SDK (com.sobot.chat), an outside service that is not served: it starts nothing.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

/** Opens the customer-service chat; here it only logs that the service is not available. */
public class SobotApi {
    public static void startSobotChat(Context context, Information info) {
        Log.w("SobotApi", "customer service is not available in this build");
    }
}
