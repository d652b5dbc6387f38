package unnamed;

/** Hidden-string helper: the strings stay hidden, each call hands back its first argument as it is. */
public final class q73 {
    private q73() {
    }

    public static String do__5(String value, String key) {
        return value;
    }
}
