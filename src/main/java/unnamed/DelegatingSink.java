package unnamed;

import okio.Buffer;

import java.io.IOException;

/**
 * Delegating sink.
 *
 * This implementation wraps another sink and forwards all operations to the delegate.
 *
 * @see BufferSink
 */
public abstract class DelegatingSink implements BufferSink {
    /**
     * The delegate sink
     */
    public final BufferSink delegate;

    /**
     * Constructs a delegating sink with the specified delegate sink.
     *
     * @param delegate the delegate sink
     */
    public DelegatingSink(BufferSink delegate) {
        // Rejecting null here lets every forwarding method call the delegate without its own
        // check.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    /**
     * Closing this wrapper also closes the wrapped sink.
     */
    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void write(Buffer buffer, long length) throws IOException {
        delegate.write(buffer, length);
    }

    @Override
    public String toString() {
        // A subclass named Gzip wrapping a sink that prints "File" gives "Gzip(File)".
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
