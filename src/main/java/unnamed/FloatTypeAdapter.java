/*
 * Gson adapter that reads Float values leniently from JSON numbers, numeric strings or null, and
 * writes them as plain JSON numbers.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for Float Type
 */
public class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Numbers are read as double and then narrowed, so values beyond float precision
                // are rounded.
                return (float) in.nextDouble();
            case STRING:
                String result = in.nextString();
                // An empty string reads as 0 rather than null. A non-numeric string makes
                // parseFloat throw NumberFormatException.
                if (result == null || "".equals(result)) {
                    return Float.valueOf(0F);
                }
                return Float.parseFloat(result);
            default:
                // The value is skipped before throwing, so the reader has already moved past it.
                in.skipValue();
                throw new IllegalArgumentException("The current parser is of type Float, but the data is of type " + peek);
        }
    }
}
