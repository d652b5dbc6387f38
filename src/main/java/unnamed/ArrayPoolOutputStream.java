/*
 * Buffers bytes bound for a wrapped output stream in a byte array borrowed from a Glide ArrayPool,
 * and passes them on in batches. Writes fill the buffer and push it out once it is full, while a
 * write at least one buffer long that arrives when the buffer is empty goes straight through.
 * flush drains the buffer and then flushes the wrapped stream. close flushes, closes the wrapped
 * stream and returns the array to the pool, leaving the buffer field null, so the stream must not
 * be written to after close.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class ArrayPoolOutputStream extends OutputStream {

    @NonNull
    public final OutputStream out;
    /**
     * Borrowed from the pool in the constructor; capacity checks use buffer.length rather than the
     * requested size.
     */
    public byte[] buffer;
    /**
     * Bytes held in buffer but not yet written out; reset to 0 each time the buffer is pushed to
     * out.
     */
    public int count;
    public ArrayPool pool;


    public ArrayPoolOutputStream(@NonNull OutputStream out, @NonNull ArrayPool pool) {
        // Requests 64 * 1024 = 65536 bytes from the pool.
        this(out, pool, 64 * 1024);
    }

    @VisibleForTesting
    public ArrayPoolOutputStream(@NonNull OutputStream out, ArrayPool pool, int bufferSize) {

        this.out = out;
        this.pool = pool;
        this.buffer = this.pool.get(bufferSize, byte[].class);
    }

    @Override
    public void close() throws IOException {

        try {

            flush();
        } finally {
            out.close();
        }

        // Reached only when flush and out.close both return normally; an exception from either
        // propagates before the array goes back to the pool.
        release();
    }

    public final void flushBuffer() throws IOException {

        if (count > 0) {

            out.write(buffer, 0, count);
            count = 0;
        }
    }

    @Override
    public void flush() throws IOException {

        flushBuffer();
        out.flush();
    }

    public final void flushIfFull() throws IOException {

        if (count == buffer.length) {

            flushBuffer();
        }
    }

    public final void release() {
        if (buffer != null) {

            pool.put(buffer);
            // Nulling the field makes a second release do nothing, so one array is never put back
            // twice.
            buffer = null;
        }
    }

    @Override
    public void write(int b) throws IOException {

        buffer[count++] = (byte) b;
        // With an 8-byte buffer, the eighth single-byte write makes count 8, which pushes all
        // eight bytes out and resets count.
        flushIfFull();
    }

    @Override
    public void write(@NonNull byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) throws IOException {
        int totalWritten = 0;
        do {

            int remainingBytes = len - totalWritten;
            int currentOffset = off + totalWritten;

            // An empty buffer lets large writes go straight to the underlying stream.
            if (count == 0 && remainingBytes >= buffer.length) {

                out.write(b, currentOffset, remainingBytes);
                return;
            }

            // Copies as much as fits, then loops: with an 8-byte buffer, count 6 and len 5, two
            // bytes fill the buffer and are flushed, then the other three are copied and count
            // ends at 3. A len of 0 copies nothing and the loop runs once.
            int bytesToCopy = Math.min(remainingBytes, buffer.length - count);
            System.arraycopy(b, currentOffset, buffer, count, bytesToCopy);
            count += bytesToCopy;
            totalWritten += bytesToCopy;

            flushIfFull();
        } while (totalWritten < len);
    }
}
