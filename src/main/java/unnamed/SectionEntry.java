/*
 * Sets the inherited position field to whatever byteSource.read returns for a 4-byte buffer. The
 * buffer is big-endian when layout.closed is true and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionEntry extends StreamFormat.Index {
    public SectionEntry(ByteSource byteSource, StreamFormat.Layout layout, int index) throws IOException {
        ByteBuffer readBuffer = ByteBuffer.allocate(4);
        readBuffer.order(layout.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offset example: totalLength 64, pendingCount 40 and index 2 give 64 + 80 + 28 = 172.
        position = byteSource.read(readBuffer, layout.totalLength + index * layout.pendingCount + 28L);
    }
}
