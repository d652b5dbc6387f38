package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Reads a cached value from a stream and writes one to it.
 */
public interface JsonConverter {
    <T> T read(InputStream input, Type type);

    boolean write(OutputStream output, Object data);
}
