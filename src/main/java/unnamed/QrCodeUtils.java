/*
 * Renders text as a square QR code bitmap with ZXing. The writer builds a bit matrix, which is
 * then copied pixel by pixel into an ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodeUtils {
    /**
     * Equals 0xFF000000, which is opaque black in ARGB.
     */
    public static final int BLACK_COLOR = -16777216;

    public static Bitmap createQrBitmap(String text, int size) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        // Without the UTF-8 character-set hint, non-ASCII text would be encoded in the writer's
        // default charset.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        BitMatrix bitMatrix = new MultiFormatWriter().encode(
                text, BarcodeFormat.QR_CODE, size, size, hints
        );

        // Dimensions are taken from the matrix itself and not from size.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Unset modules stay 0, which is fully transparent, so only the dark modules are painted.
        int[] pixels = new int[width * height];

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                if (bitMatrix.get(col, row)) {
                    pixels[row * width + col] = BLACK_COLOR;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }
}
