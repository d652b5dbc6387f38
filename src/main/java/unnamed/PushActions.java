/*
 * Holds two push intent action strings as public static fields.
 */
package unnamed;

public abstract class PushActions {
    public static  String ACTION_UNINSTALL="com.xiaomi.xmsf.push.UNINSTALL";
    public static  String ACTION_PACKAGE_DATA_CLEARED="com.xiaomi.xmsf.push.PACKAGE_DATA_CLEARED";
}
