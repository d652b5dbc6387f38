package unnamed;

import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives a stream of bytes.
 */
public interface BufferSink extends Closeable, Flushable {
    /**
     * Takes {@code byteCount} bytes from {@code source} and appends them to this sink.
     */
    void write(Buffer source, long byteCount) throws IOException;

    /** Pushes all buffered bytes to their final destination. */
    @Override
    void flush() throws IOException;

    /**
     * Pushes all buffered bytes to their final destination and releases the resources held by this sink.
     */
    @Override
    void close() throws IOException;
}
