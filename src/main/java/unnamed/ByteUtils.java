/*
 * Static helpers for byte work: bounds checking, comparing array ranges, and throwing checked
 * exceptions without declaring them.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteUtils {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long fileLength, long offset, long length) {
        // (offset | length) is negative if either is; comparing fileLength - offset with length
        // avoids overflowing offset + length. Size 10, offset 8, count 3 fails, since 2 < 3.
        if ((offset | length) < 0L || offset > fileLength || fileLength - offset < length) {
            throw new ArrayIndexOutOfBoundsException(
                String.format("size=%s offset=%s byteCount=%s", fileLength, offset, length));
        }
    }

    public static boolean rangeEquals(byte[] part1, int part2, byte[] part3, int part4, int part5) {
        // Compares part5 bytes starting at part1[part2] and part3[part4]; a count of zero returns
        // true.
        for (int i = 0; i < part5; i++) {
            if (part1[i + part2] != part3[i + part4]) {
                return false;
            }
        }
        return true;
    }

    public static void rethrow(Throwable e) {
        sneakyThrow(e);
    }

    // Throws the given throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
