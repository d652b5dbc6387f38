// Stand-in for the OPPO push (HeytapPush) registration helper; vendor push services are not served, so it registers nothing.
package unnamed;

/**
 * Stand-in for the OPPO push service registration (vendor push is not in this build): the
 * service is never available and registering does nothing.
 */
public class OppoPushHelper {

    public static boolean isAvailable() {
        return false;
    }

    public static void register() {
    }
}
