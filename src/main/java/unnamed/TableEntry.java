/*
 * Reads a 16-byte table slot: two longs at dataCenter + minRow * 16 become start and end,
 * big-endian when the header's closed flag is set.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntry extends StreamFormat.Slot {
    public TableEntry(ByteSource in, StreamFormat.Layout tableHeader, long dataCenter, int minRow) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(tableHeader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long pos = dataCenter + minRow * 16;
        start = in.readLong(buf, pos);
        end = in.readLong(buf, pos + 8);
    }
}
