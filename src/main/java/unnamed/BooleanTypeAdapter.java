/*
 * Gson adapter for Boolean that also takes numbers and strings. Any non-zero number is true. A
 * string is true when it reads "true" in any letter case or parses as a non-zero number. Writing
 * emits a JSON boolean, or null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for Boolean: also reads numbers (non-zero is true) and strings ("true" or a non-zero number).
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // The value is compared as a double, so 0.5 is true while 0 and 0.0 are false.
                return in.nextDouble() != 0;
            case STRING:
                String text = in.nextString();
                // For example, "TRUE" and "1" read as true, while "0", "false" and "yes" read as
                // false.
                return Boolean.parseBoolean(text) || isNonZero(text);
            default:
                in.skipValue();
                // Arrays and objects are skipped and read as null.
                return null;
        }
    }

    private static boolean isNonZero(String text) {
        try {
            // Text that is not a number counts as false instead of failing the read.
            return Double.parseDouble(text) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
