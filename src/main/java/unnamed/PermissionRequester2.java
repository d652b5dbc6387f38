/*
 * Chooses which of three permission constants to request for an activity. Each request method
 * first asks ScreenUtils.hasPermission whether the activity holds a separate permission. It uses
 * its own constant when that check passes and fallbackPermission when it fails. requestPrimary
 * passes the choice to requestWith, while requestSecondary and requestFallback pass it to
 * startRequest.
 */
package unnamed;

import android.app.Activity;

public class PermissionRequester2 {
    public static final String primaryPermission = StringDecoder.decode("","");
    public static final String secondaryPermission = StringDecoder.decode("","");
    public static final String fallbackPermission = StringDecoder.decode("","");

    public static void requestPrimary(Activity activity, String activityName) {
        if (ScreenUtils.hasPermission(activity,StringDecoder.decode("","")))
            requestWith(activity,activityName,primaryPermission);
        else
            requestWith(activity,activityName,fallbackPermission);
    }
    public static void requestWith(Activity activity, String activityName, String permission){

    }
    public static void requestSecondary(Activity activity, String lockName) {
        if (ScreenUtils.hasPermission(activity,StringDecoder.decode("","")))
            startRequest(activity,lockName,secondaryPermission);
        else
            startRequest(activity,lockName,fallbackPermission);
    }
    public static void requestFallback(Activity activity, String lockName) {
        // When the check passes, this method uses primaryPermission, not secondaryPermission.
        if (ScreenUtils.hasPermission(activity,StringDecoder.decode("","")))
            startRequest(activity,lockName,primaryPermission);
        else
            startRequest(activity,lockName,fallbackPermission);
    }
    public static void startRequest(Activity activity, String lockName, String permission){

    }

    public static void onPermissionGranted(){

    }



    public static void onPermissionDenied(){

    }
}
