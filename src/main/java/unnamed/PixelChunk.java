/*
 * Splits one interleaved byte array into chunks shaped by the blocks of a BitmapInfo header. Each
 * chunk holds its block's size plus the header offset in bytes. Bytes are read round-robin across
 * the chunks, index by index. At bit depth 24 the chunks after the eighth are shifted by one. The
 * whole input must be used up exactly.
 */
package unnamed;

public final class PixelChunk {



    public static PixelChunk[] decodeBlocks(byte[] pixels, BitmapInfo header) {
        BitmapInfo.Header blocks = header.getHeader();
        BitmapInfo.Block[] block = blocks.getBlocks();

        int total = 0;
        for (int b = 0; b < block.length; ++b) {
            total += block[b].getCount();
        }

        // At least one block count must be positive; an empty array fails at chunks[0] below.
        PixelChunk[] chunks = new PixelChunk[total];
        int chunkCount = 0;

        for (int b = 0; b < block.length; ++b) {
            BitmapInfo.Block current = block[b];

            for (int c = 0; c < current.getCount(); ++c) {
                int size = current.getSize();
                byte[] data = new byte[size + blocks.getOffset()];
                chunks[chunkCount++] = new PixelChunk(size, data);
            }
        }

        // Every loop bound comes from the first chunk, so later chunks must be at least as long.
        // Example without bit depth 24: two chunks, size 3, offset 2. Each chunk is 5 bytes,
        // indices 0 and 1 take 4 bytes, index 2 takes 2 more, and indices 3 and 4 take 4, so 10
        // bytes in total.
        int shortLength = chunks[0].data.length - blocks.getOffset();
        int lastShortIndex = shortLength - 1;
        int pos = 0;

        // bytes shared by all chunks are interleaved
        for (int index = 0; index < lastShortIndex; ++index) {
            for (int c = 0; c < chunkCount; ++c) {
                chunks[c].data[index] = pixels[pos++];
            }
        }

        // at bit depth 24 only the first 8 chunks carry the last short byte
        boolean bitDepth24 = header.getBitDepth() == 24;

        int longCount = bitDepth24 ? 8 : chunkCount;

        for (int c = 0; c < longCount; ++c) {
            chunks[c].data[lastShortIndex] = pixels[pos++];
        }

        int length = chunks[0].data.length;

        for (int index = shortLength; index < length; ++index) {
            for (int c = 0; c < chunkCount; ++c) {
                int target = bitDepth24 && c > 7 ? index - 1 : index;
                chunks[c].data[target] = pixels[pos++];
            }
        }

        // Leftover input bytes mean the header did not match the data; input that is too short
        // fails earlier with an index exception.
        if (pos != pixels.length) {
            throw new IllegalArgumentException();
        }

        return chunks;
    }

    public byte[] getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public final byte[] data;
    /**
     * code holds the block size without the offset, so it can be smaller than data.length.
     */
    public final int code;

    public PixelChunk(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }


}
