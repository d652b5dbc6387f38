// Stand-in for ZXingLib's bitmap analysis (com.uuzuche.lib_zxing, not served), under the name the code
// calls: reads a QR code from a bitmap with the served ZXing core and calls back with its text.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public final class do_ {

    public interface do__2 {
        /** A code was found: its text. */
        void do__5(Bitmap bitmap, String result);

        /** No code in the bitmap. */
        void if__4();
    }

    private do_() {}

    public static void do__5(Bitmap bitmap, do__2 callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            callback.do__5(bitmap, text);
        } catch (ReaderException e) {
            callback.if__4();
        }
    }
}
