/*
 * Decodes barcodes and QR codes from bitmaps with ZXing and renders QR codes into bitmaps with an
 * optional centered logo. scanQrCode wraps decodeQrCode and turns its result or exception into a
 * ScanCallback call. decodeQrCode tries the bitmap as given and then once more rotated by 90
 * degrees. createQrBitmap calls scaleLogo to shrink the logo before painting it over the code's
 * center, and relies on high error correction to keep the code readable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class QrCodeUtils2 {
    /**
     * Computed once at class load through StringDecoder.decode.
     */
    public static final String DECODED_VALUE_1 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_2 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_3 = StringDecoder.decode("", "");
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    /**
     * 扫描二维码图片
     *
     * @param bitmap       要扫描的条形码或二维码图片
     * @param scanCallback 扫描结果回调
     */
    public static void scanQrCode(Bitmap bitmap, ScanCallback scanCallback) {
        // A null result, a null bitmap and a failure after the rotated retry all end in onFailure,
        // and a null callback is simply skipped. onSuccess receives the caller's bitmap, not the
        // rotated copy.
        try {
            String result = decodeQrCode(bitmap);
            if (result != null) {
                if (scanCallback != null) scanCallback.onSuccess(bitmap, result);
            } else {
                if (scanCallback != null) scanCallback.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (scanCallback != null) scanCallback.onFailure();
        }
    }


    /**
     * 解析图片中的条形码或二维码，失败时旋转90度后再试一次
     *
     * @param bitmap 要扫描的二维码图片
     * @return 解析出的内容
     * @throws Exception 图片为空或解析失败时
     */
    public static String decodeQrCode(Bitmap bitmap) throws Exception {
        if (bitmap == null) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // POSSIBLE_FORMATS limits the reader to the formats listed below, which keeps it from
        // trying every format ZXing supports.
        Map<DecodeHintType, Object> hints = new HashMap<>();
        List<BarcodeFormat> barcodeFormats = new ArrayList<>();
        barcodeFormats.add(BarcodeFormat.QR_CODE);    //二维码
        barcodeFormats.add(BarcodeFormat.CODABAR);
        barcodeFormats.add(BarcodeFormat.CODE_39);
        barcodeFormats.add(BarcodeFormat.CODE_93);
        barcodeFormats.add(BarcodeFormat.CODE_128);   //一维码
        barcodeFormats.add(BarcodeFormat.EAN_8);
        barcodeFormats.add(BarcodeFormat.EAN_13);
        barcodeFormats.add(BarcodeFormat.UPC_A);
        barcodeFormats.add(BarcodeFormat.UPC_E);
        barcodeFormats.add(BarcodeFormat.ITF);
        barcodeFormats.add(BarcodeFormat.RSS_14);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats);
        // ZXing checks TRY_HARDER by presence only, so this non-Boolean value still turns on the
        // slower, more thorough search.
        hints.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.CHARACTER_SET, StringDecoder.decode("", ""));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // getPixels fills a row-major ARGB array with stride equal to width, which is the
            // layout the luminance source receives. HybridBinarizer then thresholds it into black
            // and white for the reader.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            GrayscaleLuminanceSource source = new GrayscaleLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return reader.decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            //旋转后再次尝试解析
            Matrix matrix = new Matrix();
            // Any exception from the first attempt leads here, including a plain "not found". The
            // rotation is about the center, and createBitmap with filtering produces a new bitmap.
            matrix.setRotate(90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Rotating by 90 degrees swaps the dimensions, so a 400x300 image becomes 300x400;
            // reading the old sizes would make getPixels fail. If this second decode also fails,
            // its exception reaches the caller.
            width = bitmap1.getWidth();
            height = bitmap1.getHeight();
            int[] pixels = new int[width * height];
            bitmap1.getPixels(pixels, 0, width, 0, 0, width, height);
            GrayscaleLuminanceSource source = new GrayscaleLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return reader.decode(binaryBitmap, hints).getText();
        }
    }


    /**
     * 生成二维码bitmap
     *
     * @param content               要转换成二维码的内容
     * @param width                 二维码宽度
     * @param height                二维码高度
     * @param logoBitmap 二维码logo
     * @return 生成的二维码bitmap
     */
    public static Bitmap createQrBitmap(String content, int width, int height, Bitmap logoBitmap) {
        // Null or empty content yields null without touching the logo.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            //配置参数
            Bitmap realLogoBitmap = scaleLogo(logoBitmap, width, height);
            // Without a logo, logoWidth and logoHeight stay 0, so the logo test below never
            // matches and every pixel comes from the QR matrix. Example: with 500x500 and a
            // 100x100 scaled logo, logoX = logoY = 200, and the logo covers x and y from 200 to
            // 299.
            int logoX = width / 2, logoY = height / 2, logoWidth = 0, logoHeight = 0;
            if (realLogoBitmap != null) {
                logoWidth = realLogoBitmap.getWidth();
                logoHeight = realLogoBitmap.getHeight();
                logoX = (width - logoWidth) / 2;
                logoY = (height - logoHeight) / 2;
            }
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, StringDecoder.decode("", ""));
            // Level H tolerates the most damage, which is what lets the code still scan with its
            // center hidden under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A zero margin removes the quiet zone, so the modules fill the whole requested size.
            hints.put(EncodeHintType.MARGIN, 0);

            //生成二维码
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            BitMatrix matrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            //配置二维码颜色
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= logoX && x < logoX + logoWidth
                            && y >= logoY && y < logoY + logoHeight) {
                        int pixel = realLogoBitmap.getPixel(x - logoX, y - logoY);
                        // A logo pixel whose ARGB value is exactly 0 (fully transparent black)
                        // lets the QR module color show through; every other logo pixel, including
                        // partly transparent ones, is copied unchanged.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = Color.BLACK;
                            } else {
                                pixel = Color.WHITE;
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK;
                        } else {
                            pixels[y * width + x] = Color.WHITE;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将Logo缩放到二维码尺寸的五分之一
     *
     * @param logoBitmap 原始Logo
     * @param qrWidth    二维码宽度
     * @param qrHeight   二维码高度
     * @return 缩放后的Logo，Logo为空时返回null
     */
    public static Bitmap scaleLogo(Bitmap logoBitmap, int qrWidth, int qrHeight) {
        if (logoBitmap == null) return null;
        Matrix matrix = new Matrix();
        // The smaller of the two ratios keeps the logo's aspect ratio while fitting it within a
        // fifth of each side. Example: a 500x500 code and a 200x100 logo give min(0.5, 1.0) = 0.5,
        // so the result is 100x50; logos smaller than that are scaled up.
        float scaleFactor = Math.min(qrWidth * 1.0f / 5 / logoBitmap.getWidth(), qrHeight * 1.0f / 5 / logoBitmap.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
    }

    /**
     * 二维码扫描结果回调接口
     */
    public interface ScanCallback {
        void onSuccess(Bitmap codeBitmap, String result);

        void onFailure();
    }
}
