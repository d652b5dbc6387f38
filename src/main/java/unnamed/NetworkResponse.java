/*
 * Closeable network response: callers read the body from byteStream, check isSuccessful, and may
 * receive null from contentType or error.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface NetworkResponse extends Closeable {

    @NonNull
    InputStream byteStream() throws IOException;

    boolean isSuccessful();

    @Nullable
    String contentType();

    @Nullable
    String error();
}
