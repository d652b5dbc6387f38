/*
 * Null-safe string and collection helpers, plus a builder that joins key/value pairs with
 * configurable separators and skips empty keys.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public class StringUtils {

    /**
     * Null, empty and unparsable input all give defaultValue. For example, "12a" or "99999999999"
     * returns the default.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Rounds the string's hash code towards zero to a multiple of ten and adds {@code start}.
     */
    public static int hashOf(String str, int start) {
        if (!TextUtils.isEmpty(str)) {
            int hash = str.hashCode();
            // Integer division truncates, so a hash of 1234 with start 3 gives 1230+3 = 1233, and
            // -57 gives -50+start. Null or empty input returns start unchanged.
            hash = (hash / 10) * 10;
            return hash + start;
        }
        return start;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }


    /**
     * Builds a "key:value,key:value" style string.
     */
    public static class KeyValueJoiner {
        public final StringBuilder builder = new StringBuilder();
        public final String keySeparator;
        public final String pairSeparator;

        public KeyValueJoiner() {
            this(":", ",");
        }

        public KeyValueJoiner(String keySeparator, String pairSeparator) {
            this.keySeparator = keySeparator;
            this.pairSeparator = pairSeparator;
        }

        /**
         * A null or empty key is skipped silently. The pair separator goes only between pairs, so
         * append2("a",1).append2("b",2) yields "a:1,b:2". A null value is written as "null".
         */
        public KeyValueJoiner append2(String key, Object value) {
            if (!TextUtils.isEmpty(key)) {
                if (builder.length() > 0) {
                    builder.append(pairSeparator);
                }
                builder.append(key).append(keySeparator).append(value);
            }
            return this;
        }

        @Override
        public String toString() {
            return builder.toString();
        }
    }
}
