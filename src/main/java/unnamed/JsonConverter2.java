/*
 * Converts an object to a target type by serializing it to JSON with GsonUtils and parsing the
 * JSON back. Any exception is printed, and null is returned instead.
 */
package unnamed;

import java.lang.reflect.Type;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class JsonConverter2 {

    public JsonConverter2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static <T> T convertObject(final T src, final Type type) {
        try {
            return com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.GsonUtils.toJson(src), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
