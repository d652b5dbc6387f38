/*
 * Acts on an Intent by reading an integer mode and a string payload from its extras. Mode 1 with a
 * non-empty payload is dispatched, and any other mode shows a toast over the current activity. A
 * payload starting with a configured prefix opens the in-app browser. Otherwise it is parsed as a
 * JSON map of strings, and its type field selects either the friend info screen or the group
 * invite screen. Any other payload, including text that fails to parse, opens the copy-text screen
 * with a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvoro.CopyTextActivity;
import com.telvoro.app.oldui.group.GroupInviteActivity;
import com.telvoro.common.ui.activity.BrowserActivity;

import java.util.Map;

public class IntentHandler {

    public static void handleIntent(Intent intent) {
        if (intent == null) return;
        // A missing mode extra defaults to 2, which falls through to the toast branch below.
        final int mode = intent.getIntExtra(StringDecoder.decode("", ""), 2);
        final String payload = intent.getStringExtra(StringDecoder.decode("", ""));
        final ActivityMonitor floatBallCtrl = ActivityMonitor.Companion.getInstance();
        final Activity lastActivity = floatBallCtrl.getCurrentActivity();

        if(mode == 1) {
            // A mode-1 intent with a null or empty payload is silently ignored.
            if (TextUtils.isEmpty(payload)) return;
            handlePayload(payload);
        } else {
            Toast.makeText(lastActivity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static void handlePayload(String content) {
        // All screens and toasts in this method are started from whichever activity
        // ActivityMonitor reports as current.
        Context lastActivity = ActivityMonitor.Companion.getInstance().getCurrentActivity();
        if (content.startsWith(StringDecoder.decode("", ""))) {
            BrowserActivity.launcher.start(lastActivity, content, null);
            return;
        }

        try {
            // Input that is not a JSON object of string values makes Gson throw, which lands in
            // the catch block, while a literal JSON null yields a null map.
            Map<String, String> data = new Gson().fromJson(content, new TypeToken<Map<String, String>>() {
            }.getType());

            if (data != null) {
                String customType = StringDecoder.decode("", "");
                String type = data.get(StringDecoder.decode("", ""));
                if (customType.equals(type)) {
                    ChatHelper.openFriendInfoDirect(lastActivity, data.get(StringDecoder.decode("", "")), StringDecoder.decode("", ""));

                } else if (StringDecoder.decode("", "").equals(data.get(StringDecoder.decode("", "")))) {
                    String key_group_id = StringDecoder.decode("", "");
                    // Only the group id from the map is supplied, and the other id argument is
                    // passed as an empty string.
                    lastActivity.startActivity(GroupInviteActivity.createIntentForIds(lastActivity, "", data.get(key_group_id)));

                } else {
                    CopyTextActivity.Companion.start(lastActivity, content);
                    ToastUtils.show(content);

                }
            } else {
                CopyTextActivity.Companion.start(lastActivity, content);
                String note = StringDecoder.decode("", "");
                Toast.makeText(lastActivity, note + content, Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            // Any exception in the try block, including one thrown while starting an activity,
            // ends up on the copy-text screen with the same toast.
            e.printStackTrace();

            CopyTextActivity.Companion.start(lastActivity, content);
            String note = StringDecoder.decode("", "");
            Toast.makeText(lastActivity, note + content, Toast.LENGTH_SHORT).show();
        }
    }
}
