/*
 * A Gson adapter that turns a JSON number, a numeric string, a boolean or null into an Integer,
 * and reads any other token as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for Integer: also reads numbers given as strings (an empty string is 0) and booleans (1 or 0).
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Reading the number as text through BigDecimal accepts fractions and exponents:
                // "3.9" becomes 3, since the fraction is dropped, and "1e2" becomes 100. Values
                // beyond int range keep only their low 32 bits.
                return new java.math.BigDecimal(in.nextString()).intValue();
            case STRING:
                String text = in.nextString();
                if (text == null || text.isEmpty()) {
                    return 0;
                }
                // A non-numeric string such as "abc" makes BigDecimal throw NumberFormatException,
                // which read() does not catch.
                return new java.math.BigDecimal(text).intValue();
            case BOOLEAN:
                return in.nextBoolean() ? 1 : 0;
            default:
                // Arrays and objects are consumed whole, so the reader is left on the next value.
                in.skipValue();
                return null;
        }
    }
}
