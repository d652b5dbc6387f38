/*
 * Gson adapter for Double that accepts loosely typed JSON. Numbers are read as they are, strings
 * are parsed, booleans become 1 or 0 and null stays null. Any other token is skipped and read as
 * null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for Double: also reads numbers given as strings (an empty string is 0) and booleans (1 or 0).
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                return in.nextDouble();
            case STRING:
                String text = in.nextString();
                if (text == null || text.isEmpty()) {
                    return 0D;
                }
                // A non-numeric string throws NumberFormatException; for example, "3.5" gives 3.5.
                return Double.parseDouble(text);
            case BOOLEAN:
                return in.nextBoolean() ? 1D : 0D;
            default:
                // Skipping consumes the whole array or object, so the reader stays in step for the
                // next field.
                in.skipValue();
                return null;
        }
    }
}
