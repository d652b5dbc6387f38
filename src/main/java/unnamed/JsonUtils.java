package unnamed;

/**
 * Helpers for JSON text built with org.json.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** org.json writes "/" as "\/"; turns those back into plain slashes so the text reads as sent. */
    public static String normalize(String json) {
        return json == null ? null : json.replace("\\/", "/");
    }
}
