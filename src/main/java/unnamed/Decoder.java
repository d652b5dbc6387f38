/*
 * Declares a barcode decoder that turns a BinaryBitmap into a Result, with or without decode
 * hints, plus a reset call.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Result;

import java.util.Map;

public interface Decoder {
    Result decode(BinaryBitmap image) throws NotFoundResult, ChecksumException, FormatException;

    Result decodeWithOptions(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundResult, ChecksumException, FormatException;

    void reset();
}
