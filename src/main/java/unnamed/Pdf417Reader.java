package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class Pdf417Reader implements Decoder, MultipleDecoder {

    /**
     * locates and decodes a PDF417 code in an image.
     *
     * @param image a binary bitmap of the image
     * @return the first decoded PDF417 result
     * @throws NotFoundException    if a PDF417 cannot be found,
     * @throws FormatException2      if a PDF417 cannot be decoded
     * @throws ChecksumException    if a checksum does not match
     */
    @Override
    public Result2 decode(BinaryBitmap image)
            throws NotFoundException, FormatException2, ChecksumException {
      // Passing null hints makes this the same as calling decodeWithOptions with no hints.
      return decodeWithOptions(image, null);
    }

    @Override
    public Result2 decodeWithOptions(BinaryBitmap image,
                                    Map<DecodeHintType,?> hints)
                          throws NotFoundException, FormatException2, ChecksumException{
      Result2[] results = decodeAll(image,hints,false);
      // The single-result path turns an empty scan into NotFoundException instead of returning
      // nothing; only the first chunk's result is returned.
      if(results==null||results.length==0||results[0]==null) throw NotFoundException.getNotFoundInstance();
      return results[0];
    }
    /**
     * Results come back in the order the scanner lists chunks. The first format or checksum
     * failure aborts the loop and drops results already decoded.
     */
    public static Result2[] decodeAll(BinaryBitmap image,
            Map<DecodeHintType,?> hints,boolean isMulti)
           throws NotFoundException, FormatException2, ChecksumException {
       List<Result2> results = new ArrayList<Result2>();

       ResultBundle scan = BundleScanner.scan(image, hints, isMulti);
       for(ResultPoint points[] : scan.getChunks()){
           // Each chunk must hold at least eight points, since indexes 4-7 are read here and
           // minSpan/maxSpan read 0-7.
           DecoderResult stringResult = MatrixDecoder2.decodeWithSearch(scan.getDescriptor(), points[4], points[5], points[6], points[7], minSpan(points),maxSpan(points));
           String content = stringResult.getText();

           Result2 result = new Result2(content, stringResult.getRawBytes(), points,
                   BarcodeFormat.PDF_417);
           result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, stringResult.getErrorCorrectionLevel());
           // getOther must hold a StateHolder3 or null; any other type throws ClassCastException.
           StateHolder3 metadata = (StateHolder3) stringResult.getOther();
           if (null!= metadata){
               result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
           }
           results.add(result);
       }
       return results.toArray(new Result2[results.size()]);
    }
    /**
     * Nothing to reset; this reader keeps no state.
     */
    @Override
    public void reset() {
    }
 /** Returns the largest horizontal span between opposite corner points, diagonal spans scaled by 17/18. */
 public static int maxSpan(ResultPoint[] Holders) {
   // A missing pair counts as 0, so it can win only when every pair is missing. Diagonal example:
   // width 180 becomes 180*17/18 = 170.
   return Math.max(Math.max(pairWidth(Holders[0], Holders[4]),
                            (pairWidth(Holders[6], Holders[2]) * 17) / 18),
                   Math.max(pairWidth(Holders[1], Holders[5]),
                            (pairWidth(Holders[7], Holders[3]) * 17) / 18));
 }
 /** Returns the horizontal distance between two points, or 0 if either is missing. */
 public static int pairWidth(ResultPoint a, ResultPoint b) {
   if (a == null || b == null) {
     return 0;
   }
   // The cast truncates toward zero, so 12.9 becomes 12.
   return (int) Math.abs(a.getX() - b.getX());
 }
 /** Returns the smallest horizontal span between opposite corner points, diagonal spans scaled by 17/18. */
 public static int minSpan(ResultPoint[] Holders) {
     return Math.min(Math.min(safePairWidth(Holders[0], Holders[4]),
                              (safePairWidth(Holders[6], Holders[2]) * 17) / 18),
                     Math.min(safePairWidth(Holders[1], Holders[5]),
                              (safePairWidth(Holders[7], Holders[3]) * 17) / 18));
   }
   /** Returns the horizontal distance between two points, or Integer.MAX_VALUE if either is missing. */
   public static int safePairWidth(ResultPoint a, ResultPoint b) {
     // A missing point returns MAX_VALUE rather than 0, so an absent pair does not pull minSpan
     // down to 0.
     if (a == null || b == null) {
       return Integer.MAX_VALUE;
     }
     return (int) Math.abs(a.getX() - b.getX());
   }
 @Override
 public Result2[] decodeMultiple(BinaryBitmap image)
   throws NotFoundException {
 return decodeMultipleWithOptions(image, null);
}

@Override
public Result2[] decodeMultipleWithOptions(BinaryBitmap image,
                               Map<DecodeHintType,?> hints)
throws NotFoundException {
 try {
  return decodeAll(image, hints,true);
} catch (FormatException2 | ChecksumException badFormatException) {
  // Format and checksum failures surface as NotFoundException, so one bad chunk discards every
  // result.
  throw NotFoundException.getNotFoundInstance();
}
}

}
