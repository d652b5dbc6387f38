/*
 * Writes strings as they are. Reading peeks the token and consumes exactly one value in every
 * branch, so the reader stays in step with the surrounding JSON.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for String: numbers and booleans are read as their text; other values as null.
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            case STRING:
                // nextString gives a number's literal text, so 12.50 stays "12.50".
                return in.nextString();
            case BOOLEAN:
                return String.valueOf(in.nextBoolean());
            default:
                // Arrays and objects are skipped whole and become null.
                in.skipValue();
                return null;
        }
    }
}
