/*
 * OkHttp request body holding a fixed string, sent as text type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class StringRequestBody extends RequestBody {

    public final String content;
    public final byte[] bytes;

    public StringRequestBody() {
        this("");
    }

    public StringRequestBody(String string) {
        content = string;
        // Encoded once, with the platform default charset, so the length and written bytes always
        // agree.
        bytes = content.getBytes();
    }

    @Override
    public long contentLength() {
        // A byte count, not a character count: "é" is 2 bytes in UTF-8.
        return bytes.length;
    }

    @Override
    public MediaType contentType() {
        return ContentTypes.TEXT_TYPE;
    }

    @NonNull
    @Override
    public String toString() {
        return content;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, 0, bytes.length);
    }
}
