/*
 * Gson adapter for BigDecimal that accepts loosely typed server values: numbers, numeric strings,
 * an empty string as zero, true or false as one or zero, and null as null. Writing emits the plain
 * number.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * TypeAdapter for BigDecimal: also reads numbers given as strings (an empty string is 0) and booleans (1 or 0).
 */
public class BigDecimalTypeAdapter extends TypeAdapter<BigDecimal> {

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        out.value(value);
    }

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // The number is read as its literal text, so no precision is lost through a
                // double; for example, 0.1 stays exactly 0.1.
                return new BigDecimal(in.nextString());
            case STRING:
                String text = in.nextString();
                if (text == null || text.isEmpty()) {
                    return BigDecimal.ZERO;
                }
                // A string that is not a number throws NumberFormatException, which this method
                // does not catch.
                return new BigDecimal(text);
            case BOOLEAN:
                return in.nextBoolean() ? BigDecimal.ONE : BigDecimal.ZERO;
            default:
                // Arrays and objects are skipped so the reader moves past them, and they read as
                // null.
                in.skipValue();
                return null;
        }
    }
}
