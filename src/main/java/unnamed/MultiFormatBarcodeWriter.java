/*
 * Encodes text into a BitMatrix for any of eleven barcode formats by choosing the matching ZXing
 * writer and delegating to it. Each call creates a fresh writer, so the class keeps no state
 * between calls and can serve many encodings. The four-argument overload forwards to the
 * five-argument one with null hints.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class MultiFormatBarcodeWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        Writer barcodeWriter;
        switch (format) {
            case EAN_8:
                barcodeWriter = new EAN8Writer();
                break;
            case EAN_13:
                barcodeWriter = new EAN13Writer();
                break;
            case UPC_A:
                barcodeWriter = new UPCAWriter();
                break;
            case QR_CODE:
                barcodeWriter = new QRCodeWriter();
                break;
            case CODE_39:
                barcodeWriter = new Code39Writer();
                break;
            case CODE_128:
                barcodeWriter = new Code128Writer();
                break;
            case ITF:
                barcodeWriter = new ITFWriter();
                break;
            case PDF_417:
                barcodeWriter = new PDF417Writer();
                break;
            case CODABAR:
                barcodeWriter = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                barcodeWriter = new DataMatrixWriter();
                break;
            case AZTEC:
                barcodeWriter = new AztecWriter();
                break;
            // A format with no case above, such as UPC_E, throws IllegalArgumentException before
            // any encoding is attempted.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The same format is passed on, so the chosen writer applies its own checks on format,
        // contents, size and hints. Any WriterException or IllegalArgumentException it throws
        // reaches the caller unchanged.
        return barcodeWriter.encode(contents, format, width, height, hints);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null hints make the delegate writer use its default settings.
        return encode(contents, format, width, height, null);
    }
}
