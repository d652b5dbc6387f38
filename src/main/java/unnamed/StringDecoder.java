package unnamed;

/** Hidden-string helper: the strings stay hidden, each call hands back its first argument as it is. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static String decrypt(String value, String key) {
        return value;
    }

    public static String getKey(String value, String key) {
        return value;
    }
}
