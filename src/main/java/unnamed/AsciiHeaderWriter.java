/*
 * Writes a fixed ASCII header to a channel before any caller data: the constructor encodes
 * headerText() once into headerBuffer, and write sends that buffer until it is drained, only then
 * passing caller buffers to the base writer.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public abstract class AsciiHeaderWriter extends BaseChannelWriter {
    public final ByteBuffer headerBuffer;
    public abstract String headerText();

    public AsciiHeaderWriter(ByteChannel channel) {
        super(channel);
        try {
            // headerText() runs during construction, so its result must not depend on subclass
            // fields.
            headerBuffer = ByteBuffer.wrap(headerText().getBytes("ASCII"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int write(ByteBuffer buf) throws IOException {
        // A call writes either header bytes or caller bytes, never both, so while header remains
        // the returned count is for header bytes and buf is untouched.
        return super.write(headerBuffer.hasRemaining() ? headerBuffer : buf);
    }
}
