/*
 * OkHttp request body that serializes JSON once at construction into a String and its bytes, then
 * reports them as JSON content. Map and List inputs are wrapped as JSONObject or JSONArray; those
 * two paths run the text through JsonUtils.normalize.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {

    public final byte[] bytes;
    public final String json;

    public JsonRequestBody(Map<?, ?> json) {
        this(new JSONObject(json));
    }

    public JsonRequestBody(List<?> json) {
        this(new JSONArray(json));
    }

    public JsonRequestBody(JSONObject json) {
        this.json = JsonUtils.normalize(json.toString());
        // Bytes are encoded once here so contentLength and writeTo always agree and the body can
        // be written more than once.
        this.bytes = this.json.getBytes();
    }

    public JsonRequestBody(JSONArray json) {
        this.json = JsonUtils.normalize(json.toString());
        this.bytes = this.json.getBytes();
    }

    /**
     * Raw strings are used as given, without normalization.
     */
    public JsonRequestBody(String json) {
        this.json = json;
        this.bytes = this.json.getBytes();
    }

    @Override
    public MediaType contentType() {
        return ContentTypes.JSON_TYPE;
    }

    @Override
    public long contentLength() {
        // Byte count, not character count, so multi-byte characters are counted correctly.
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, 0, bytes.length);
    }

    @NonNull
    public String getJson() {
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return this.json;
    }
}
