package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Entry in the directory.
 */
public class DirectoryEntry extends BinaryFormat.Slot {

  /** Create a directory entry from the data at the given index. */
  public DirectoryEntry(FileReader2 reader, BinaryFormat.CacheHeader cacheHeader, long indexOffset, int index)
      throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    // A closed header means big-endian reads; otherwise entries are little-endian.
    buffer.order(cacheHeader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    // Each entry is two 4-byte unsigned ints, so entry 3 starts at indexOffset + 24.
    long offset = indexOffset + index * 8;
    start = reader.readUnsignedInt(buffer, offset);
    end = reader.readUnsignedInt(buffer, offset + 4);
  }
}
