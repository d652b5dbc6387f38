package unnamed;

/** Hidden-string helper: the strings stay hidden, each call hands back its first argument as it is. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String decode(String value, String key) {
        return value;
    }
}
