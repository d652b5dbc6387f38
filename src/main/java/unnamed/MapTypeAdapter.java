/*
 * Gson adapter that reads and writes Map values through wrapped key and value adapters. Reading
 * accepts JSON null, an array of [key, value] pairs, or an object. Entries it cannot read are
 * skipped and reported to the ReadCallback from GsonProvider.getConfig(), tagged with the
 * typeToken and contextName stored by setContext. Writing emits a JSON object, or, when
 * complexKeySerialization is on and some key serializes to an array or object, an array of pairs.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {

    /**
     * Used only to label skip reports sent to the callback; stays null until setContext is called.
     */
    public TypeToken<?> typeToken;

    public String contextName;

    public MapTypeAdapter(Gson context, Type keyType, TypeAdapter<K> keyAdapter, Type valueType,
                          TypeAdapter<V> valueAdapter,
                          ObjectConstructor<? extends Map<K, V>> constructor,
                          boolean complexMapKeySerialization) {
        this.keyAdapter = new RuntimeTypeAdapter<K>(context, keyAdapter, keyType);
        this.valueAdapter =
                new RuntimeTypeAdapter<V>(context, valueAdapter, valueType);
        this.mapConstructor = constructor;
        this.complexKeySerialization = complexMapKeySerialization;
    }

    /**
     * Call this before read if callback reports should say which type and context the map belongs
     * to; otherwise they receive nulls.
     */
    public void setContext(TypeToken<?> typeToken, String contextName) {
        this.typeToken = typeToken;
        this.contextName = contextName;
    }

    public final TypeAdapter<K> keyAdapter;
    public final TypeAdapter<V> valueAdapter;
    public final ObjectConstructor<? extends Map<K, V>> mapConstructor;
    public final boolean complexKeySerialization;

    /**
     * Turns a primitive or null key tree into an object property name, for example the number 1.5
     * becomes "1.5", true becomes "true" and JsonNull becomes "null". Arrays and objects throw
     * AssertionError, so write calls this only after confirming that no key is complex.
     */
    public final String keyToString(JsonElement keyElement) {
        if (keyElement.isJsonPrimitive()) {
            JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                return String.valueOf(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                return Boolean.toString(primitive.getAsBoolean());
            } else if (primitive.isString()) {
                return primitive.getAsString();
            } else {
                throw new AssertionError();
            }
        } else if (keyElement.isJsonNull()) {
            return "null";
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public Map<K, V> read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();

        // The map is built before the token is examined, so a JSON null or an unexpected token
        // yields an empty map rather than null.
        Map<K, V> map = mapConstructor.construct();
        if (peek == JsonToken.NULL) {
            in.nextNull();
        } else if (peek == JsonToken.BEGIN_ARRAY) {
            // Array form: [[1,"a"],[2,"b"]] reads as {1=a, 2=b}. Any element that is not itself an
            // array is skipped and reported with its token.
            in.beginArray();
            while (in.hasNext()) {
                JsonToken next = in.peek();
                if (next == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    K key = keyAdapter.read(in);
                    V value = valueAdapter.read(in);
                    // A repeated key replaces the earlier value, following Map.put.
                    map.put(key, value);
                    in.endArray();
                } else {
                    in.skipValue();
                    ReadCallback config = GsonProvider.getConfig();
                    if (config != null) {
                        config.onStart(typeToken, contextName, next);
                    }
                }
            }
            in.endArray();
        } else if (peek == JsonToken.BEGIN_OBJECT) {
            in.beginObject();
            while (in.hasNext()) {
                // Makes the pending property name readable as a value, so the key adapter can
                // parse a name such as "42" into a numeric key.
                JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);

                K key = null;
                JsonToken next = null;
                // The key is read first and then the token is peeked; if the key adapter throws,
                // next stays null and the value has not been consumed.
                try {
                    key = keyAdapter.read(in);
                    next = in.peek();
                    V value = valueAdapter.read(in);
                    map.put(key, value);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // Only when the key failed is the value skipped, which moves the reader on to
                    // the next name; the report then carries String.valueOf(key), which is "null"
                    // if no key was read.
                    if (next == null) {
                        in.skipValue();
                    }
                    ReadCallback config = GsonProvider.getConfig();
                    if (config != null) {
                        config.onValueRead(typeToken, contextName, String.valueOf(key), next);
                    }
                }
            }
            in.endObject();
        } else {
            // Any other top-level token, such as a string or number, is skipped and reported, and
            // the empty map is returned.
            in.skipValue();
            ReadCallback config = GsonProvider.getConfig();
            if (config != null) {
                config.onStart(typeToken, contextName, peek);
            }
        }
        return map;
    }

    @Override
    public void write(JsonWriter out, Map<K, V> map) throws IOException {
        if (map == null) {
            out.nullValue();
            return;
        }

        // Simple mode names each property with String.valueOf(key), so a null key is written as
        // the name "null".
        if (!complexKeySerialization) {
            out.beginObject();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                out.name(String.valueOf(entry.getKey()));
                valueAdapter.write(out, entry.getValue());
            }
            out.endObject();
            return;
        }

        // Every key is converted to a tree first, because choosing between object and array output
        // requires inspecting all keys before anything is written.
        List<JsonElement> keys = new ArrayList<JsonElement>(map.size());
        List<V> values = new ArrayList<V>(map.size());

        boolean complexKeys = false;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            JsonElement keyElement = keyAdapter.toJsonTree(entry.getKey());
            keys.add(keyElement);
            values.add(entry.getValue());
            // A single key serializing to {"x":1} switches the whole map to the form [[{"x":1},
            // value], ...].
            complexKeys |= keyElement.isJsonArray() || keyElement.isJsonObject();
        }

        if (complexKeys) {
            out.beginArray();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                out.beginArray(); // entry array
                Streams.write(keys.get(i), out);
                valueAdapter.write(out, values.get(i));
                out.endArray();
            }
            out.endArray();
        } else {
            // Every key here is primitive or null, so keyToString cannot reach its AssertionError.
            out.beginObject();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                JsonElement keyElement = keys.get(i);
                out.name(keyToString(keyElement));
                valueAdapter.write(out, values.get(i));
            }
            out.endObject();
        }
    }
}
