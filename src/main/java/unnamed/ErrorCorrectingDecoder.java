/*
 * Reads codewords from a bit matrix, repairs them in place with Reed-Solomon over fixed blocks,
 * and joins the repaired data for the bit-stream parser. Bytes 0-19 form one block, and the low
 * four bits of byte 0 then pick how the rest splits into data and check bytes. That remainder is
 * corrected as even and odd halves.
 */
package unnamed;

import java.util.Map;

public final class ErrorCorrectingDecoder {
   public static final int PARITY_EVEN = 1;
   public static final int PARITY_ODD = 2;
   public static final int PARITY_ALL = 0;
   public final ReedSolomonDecoder corrector;

   public ErrorCorrectingDecoder() {
      this.corrector = new ReedSolomonDecoder(GaloisField.DM_FIELD);
   }

   // Mode 0 corrects every codeword, mode 1 only the even positions, mode 2 only the odd positions
   public final void correctInterleaved(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {
      int codewords = dataCodewords + ecCodewords;
      int divisor = mode == 0 ? 1 : 2;
      // Mode 1 over 84+40 gives 124 codewords, divisor 2 and 62 slots; even i fill slot i/2, and
      // decode gets 40/2 = 20 check words.
      int[] codewordsInts = new int[codewords / divisor];
      for (int i = 0; i < codewords; ++i) {
         if (mode != 0 && i % 2 != mode - 1) continue;
         codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
      try {
         this.corrector.decode(codewordsInts, ecCodewords / divisor);
      }catch (ReedSolomonException reedSolomonException) {
         // Every decode failure reaches the caller as a checksum error.
         throw ChecksumException.getChecksumInstance();
      }
      // Only data positions are copied back; the repaired check bytes stay in the local array.
      for (int i = 0; i < dataCodewords; ++i) {
         if (mode != 0 && i % 2 != mode - 1) continue;
         codewordBytes[i + start] = (byte)codewordsInts[i / divisor];
      }
   }

   public DecoderResult decodeWithHints(BitMatrix bitMatrix, Map<DecodeHintType, ?> map) throws FormatException, ChecksumException {
      BitMatrixParser bitMatrixParser = new BitMatrixParser(bitMatrix);
      byte[] codewords = bitMatrixParser.readBytes();
      this.correctInterleaved(codewords, 0, 10, 10, 0);
      // Read after the first block is corrected, so the mode comes from repaired bytes.
      int mode = codewords[0] & 0xF;
      byte[] datawords;
      if (mode == 2 || mode == 3 || mode == 4) {
         this.correctInterleaved(codewords, 20, 84, 40, 1);
         this.correctInterleaved(codewords, 20, 84, 40, 2);
         datawords = new byte[94];
      } else if (mode == 5) {
         this.correctInterleaved(codewords, 20, 68, 56, 1);
         this.correctInterleaved(codewords, 20, 68, 56, 2);
         datawords = new byte[78];
      } else {
         throw FormatException.getFormatInstance();
      }
      System.arraycopy(codewords, 0, datawords, 0, 10);
      // Bytes 10-19 are skipped, so mode 5 gives 10 + 68 = 78 bytes.
      System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
      return DecodedBitStreamParser.decode(datawords, mode);
   }

   public DecoderResult decode(BitMatrix bitMatrix) throws FormatException, ChecksumException {
      return this.decodeWithHints(bitMatrix, null);
   }
}
