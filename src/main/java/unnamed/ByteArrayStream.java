/*
 * Stream over an ExpandableBuffer. Writes append to the buffer, and reads copy from readPosition
 * up to the buffer's limit without removing data.
 */
package unnamed;

public class ByteArrayStream extends ByteInputStream {
    public ExpandableBuffer buffer;
    public int readPosition;

    public ByteArrayStream(int capacity) {
        buffer = new ExpandableBuffer(capacity);
    }

    public int size() {
        return buffer.size();
    }

    /**
     * Clamps len to the unread bytes. For example, limit 10, readPosition 8 and len 5 copy and
     * return 2. Once everything is read it returns 0 rather than -1.
     */
    @Override
    public int read(byte[] buf, int off, int len) {
        byte[] bufArray = buffer.array();
        if (len > buffer.limit() - readPosition) {
            len = buffer.limit() - readPosition;
        }
        if (len > 0) {
            System.arraycopy(bufArray, readPosition, buf, off, len);
            readPosition += len;
        }
        return len;
    }

    @Override
    public void write(byte[] buf, int offset, int length) {
        buffer.write(buf, offset, length);
    }

}
