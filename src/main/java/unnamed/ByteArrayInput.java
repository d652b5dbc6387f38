/*
 * Read-only input over a window of a byte array: reads copy bytes from position toward limit and
 * move position forward, while writes always throw.
 */
package unnamed;

public final class ByteArrayInput extends ByteInputStream {
    public int limit;
    public byte[] buffer;
    public int position;

    @Override
    public int used() {
        return limit - position;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void advance(int offset) {
        position += offset;
    }

    public void wrap(byte[] buffer) {
        reset(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        throw new UnsupportedOperationException("No writing allowed!");
    }

    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * The third argument is a length, not an end index: reset(buf, 4, 10) sets position 4 and
     * limit 14, leaving 10 bytes to read.
     */
    public void reset(byte[] buffer, int position, int limit) {
        this.buffer = buffer;
        this.position = position;
        this.limit = position + limit;
    }

    /**
     * Clamps len to the bytes left; when none remain it copies nothing and returns 0 rather than
     * -1.
     */
    @Override
    public int read(byte[] b, int off, int len) {
        int used = used();
        if (len > used) {
            len = used;
        }

        if (len > 0) {
            System.arraycopy(buffer, position, b, off, len);
            advance(len);
        }
        return len;
    }
}
