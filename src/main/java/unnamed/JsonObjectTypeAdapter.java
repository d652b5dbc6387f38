/*
 * Bridges Gson and org.json. write puts the object's own JSON text into the Gson stream. read
 * parses the next value into a Gson tree and builds a JSONObject from that tree's text.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * TypeAdapter for org.json's JSONObject.
 */
public class JsonObjectTypeAdapter extends TypeAdapter<JSONObject> {

    @Override
    public void write(JsonWriter out, JSONObject value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // jsonValue writes the text as it stands, without escaping or checking it.
            out.jsonValue(value.toString());
        }
    }

    @Override
    public JSONObject read(JsonReader in) throws IOException {
        JsonElement element = JsonParser.parseReader(in);
        if (element.isJsonNull()) {
            return null;
        }
        try {
            // A value that is not an object, such as an array or a string, makes the JSONObject
            // constructor throw; that JSONException is rethrown as Gson's JsonParseException.
            return new JSONObject(element.toString());
        } catch (JSONException e) {
            throw new JsonParseException(e);
        }
    }
}
