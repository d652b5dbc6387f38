package unnamed;

import java.util.Map;

/**
 * Two decode forms, with and without hints. Both report failure through the declared checked
 * exceptions.
 */
public interface Decoder {
    Result2 decode(BinaryBitmap image) throws NotFoundResult, ChecksumException, FormatException2;

    Result2 decodeWithOptions(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundResult, ChecksumException, FormatException2;

    void reset();
}
