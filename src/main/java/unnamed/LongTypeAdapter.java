/*
 * A Gson adapter that turns a JSON number, a numeric string, a boolean or null into a Long, and
 * reads any other token as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for Long: also reads numbers given as strings (an empty string is 0) and booleans (1 or 0).
 */
public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Reading the number as text through BigDecimal accepts fractions and exponents:
                // "12.7" becomes 12 and "2e3" becomes 2000. Values beyond long range keep only
                // their low 64 bits.
                return new java.math.BigDecimal(in.nextString()).longValue();
            case STRING:
                String text = in.nextString();
                if (text == null || text.isEmpty()) {
                    return 0L;
                }
                // A non-numeric string such as "abc" makes BigDecimal throw NumberFormatException,
                // which read() does not catch.
                return new java.math.BigDecimal(text).longValue();
            case BOOLEAN:
                return in.nextBoolean() ? 1L : 0L;
            default:
                // Arrays and objects are consumed whole, so the reader is left on the next value.
                in.skipValue();
                return null;
        }
    }
}
