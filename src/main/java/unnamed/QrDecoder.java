/*
 * Decodes a square boolean matrix into a DecoderResult. decodeMatrix converts it to a BitMatrix,
 * decodeBits reads version and codewords into blocks, and correctErrors repairs each block before
 * the data bytes are interleaved and passed to BitStreamDecoder. Error-correction failures surface
 * as ChecksumException.
 */
package unnamed;

public final class QrDecoder {
    public final ErrorCorrectionDecoder rsDecoder = new ErrorCorrectionDecoder(GaloisField.GF_301);

    /**
     * Treats every byte past dataCount as error-correction codewords, so 26 bytes with dataCount
     * 16 give ecCount 10; only the first dataCount bytes are written back.
     */
    public final void correctErrors(byte[] codewordBytes, int dataCount) throws ChecksumException {
        int length = codewordBytes.length;
        int[] codewordInts = new int[length];

        for (int i = 0; i < length; ++i) {
            // Masking keeps values 0 to 255 instead of negative for bytes at or above 0x80.
            codewordInts[i] = codewordBytes[i] & 0xff;
        }

        int ecCount = codewordBytes.length - dataCount;

        try {
            this.rsDecoder.decode(codewordInts, ecCount);
        } catch (ErrorCorrectionException e) {
            throw ChecksumException.getChecksumInstance();
        }

        // Copy the corrected data codewords back
        for (int i = 0; i < dataCount; ++i) {
            codewordBytes[i] = (byte) codewordInts[i];
        }

    }

    /**
     * The image is indexed row first, so set takes column then row.
     */
    public DecoderResult decodeMatrix(boolean[][] image) throws FormatException2, ChecksumException {
        int dimension = image.length;
        BitMatrix bits = new BitMatrix(dimension);

        for (int row = 0; row < dimension; ++row) {
            for (int column = 0; column < dimension; ++column) {
                if (image[row][column]) {
                    bits.set(column, row);
                }
            }
        }

        return this.decodeBits(bits);
    }

    public DecoderResult decodeBits(BitMatrix bits) throws FormatException2, ChecksumException {
        MatrixParser parser = new MatrixParser(bits);
        BitmapInfo version = parser.readVersion();
        PixelChunk[] blocks = PixelChunk.decodeBlocks(parser.readCodewords(), version);
        int totalBytes = 0;
        int blockCount = blocks.length;

        for (PixelChunk block : blocks) {
            totalBytes += block.getCode();
        }

        byte[] resultBytes = new byte[totalBytes];

        for (int blockIndex = 0; blockIndex < blockCount; ++blockIndex) {
            PixelChunk block = blocks[blockIndex];
            byte[] blockBytes = block.getData();
            int dataCount = block.getCode();
            this.correctErrors(blockBytes, dataCount);

            // De-interleave the data codewords of each block
            for (int i = 0; i < dataCount; ++i) {
                // Places byte i of block b at blockCount*i+b; with 3 blocks, block 1's byte 2
                // lands at index 7.
                resultBytes[blockCount * i + blockIndex] = blockBytes[i];
            }
        }

        return BitStreamDecoder.decode(resultBytes);
    }
}
