/*
 * Decodes one row of a 1D barcode by trying UPC/EAN readers in turn, chosen from the
 * POSSIBLE_FORMATS hint. The first reader that succeeds decides the result. An EAN-13 result
 * starting with '0' is turned into UPC-A by dropping that digit, when the hints allow UPC-A. reset
 * passes through to every inner reader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.EAN13Reader;
import com.google.zxing.oned.EAN8Reader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.UPCAReader;
import com.google.zxing.oned.UPCEANReader;
import com.google.zxing.oned.UPCEReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends OneDReader {

    public final UPCEANReader[] readers;

    public MultiFormatUpcEanReader(Map<DecodeHintType,?> hints) {
        @SuppressWarnings("unchecked") Collection<BarcodeFormat> possibleFormats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<UPCEANReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // EAN-13 and UPC-A are exclusive here: if both are requested only EAN13Reader is
            // added, because decodeRow recovers UPC-A from EAN-13 results.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new EAN13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UPCAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new EAN8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UPCEReader());
            }
        }
        // No hint, or a hint listing no UPC/EAN format such as only QR_CODE, falls back to the
        // three default readers.
        if (readers.isEmpty()) {
            readers.add(new EAN13Reader());
            // UPC-A is covered by EAN-13
            readers.add(new EAN8Reader());
            readers.add(new UPCEReader());
        }
        this.readers = readers.toArray(new UPCEANReader[readers.size()]);
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
            throws NotFoundException {
        for (UPCEANReader reader : readers) {
            Result result;
            try {
                // A ReaderException just moves on to the next reader, so the order of the readers
                // array sets their priority.
                result = reader.decodeRow(rowNumber, row, hints);
            } catch (ReaderException ignored) {
                continue;
            }

            // Example: EAN-13 text 0012345678905 starts with '0', so it may be the UPC-A code
            // 012345678905.
            boolean ean13MayBeUPCA =
                    result.getBarcodeFormat() == BarcodeFormat.EAN_13 &&
                            result.getText().charAt(0) == '0';
            if (!ean13MayBeUPCA) {
                return result;
            }

            @SuppressWarnings("unchecked") Collection<BarcodeFormat> possibleFormats =
                    hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            // Without hints every format is acceptable, so the UPC-A form is returned in
            // preference to EAN-13.
            boolean canReturnUPCA = possibleFormats == null ||
                    possibleFormats.contains(BarcodeFormat.UPC_A);
            if (canReturnUPCA) {
                Result resultUPCA = new Result(result.getText().substring(1),
                        result.getRawBytes(), result.getResultPoints(), BarcodeFormat.UPC_A);
                // Copies metadata so the UPC-A result keeps what the EAN-13 reader recorded.
                resultUPCA.putAllMetadata(result.getResultMetadata());
                return resultUPCA;
            }
            return result;
        }
        // Reached only when every reader threw.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        for (UPCEANReader reader : readers) {
            reader.reset();
        }
    }

}
