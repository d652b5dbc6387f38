/*
 * Shrinks an image read from an InputSource, re-encodes it and writes it to a file. The
 * constructor reads only the image bounds into width and height. compressToFile then decodes the
 * image with a sample size computed from those fields, rotates JPEG input by its EXIF orientation,
 * encodes it at quality 60 and writes the bytes out. open() is called four times across these
 * steps, so each call must return a fresh stream from the start.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    public File file;

    public InputSource source;
    public boolean forcePng;

    public int width;
    public int height;

    public ImageCompressor(InputSource origin, File file, boolean forcePng) throws IOException {
        this.file = file;
        this.source = origin;
        this.forcePng = forcePng;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        BitmapFactory.decodeStream(origin.open(), null, options);
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public File compressToFile() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize();

        Bitmap image = BitmapFactory.decodeStream(source.open(), null, options);
        if (image == null) {
            throw new IOException("Unable to decode image");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        final ExifHelper helper = ExifHelper.SINGLE;
        // Only JPEG input is rotated, using the orientation read from another fresh stream.
        if (helper.isJPG(source.open())) {
            image = rotateBitmap(image, helper.getOrientation(source.open()));
        }

        // PNG keeps transparency and is used when forced or when the bitmap has alpha; quality 60
        // affects only JPEG.
        image.compress(forcePng || image.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, bytes);
        // The pixels are freed once they have been encoded into bytes.
        image.recycle();

        FileOutputStream fileout = new FileOutputStream(file);
        fileout.write(bytes.toByteArray());
        fileout.flush();
        fileout.close();
        bytes.close();

        return file;
    }

    public final Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // Chooses a sample size from the aspect ratio and the longest side
    public final int calculateInSampleSize() {
        int maxSize = 1280;

        //round the width and height up to even numbers
        if (width % 2 == 1) width++;
        // The rounding writes back to the fields, so width and height change on the first call.
        if (height % 2 == 1) height++;

        final int INDEX = Math.max(width, height);
        final float CALCULATION = (float) Math.min(width, height) / INDEX;

        // Covers shapes from square to 16:9. For example, 3000x4000 gives a ratio of 0.75 and an
        // INDEX of 4000, so the result is 2. An INDEX of exactly 4990 falls through to 4990/1280 =
        // 3.
        if (CALCULATION <= 1 && CALCULATION > 0.5625) {
            if (INDEX < 1280 * 1.3)
                return 1;
            else if (INDEX < 4990)
                return 2;
            else if (INDEX > 4990 && INDEX < 10240)
                return 4;
            else
                return INDEX / 1280;
        } else if (CALCULATION <= 0.5625 && CALCULATION > 0.5) {
            // Covers ratios just under 16:9. For example, 1080x1920 gives 1920/1280 = 1, and a
            // long side under 1280 is kept at 1 instead of 0.
            return INDEX / maxSize == 0 ? 1 : INDEX / maxSize;
        }

        // Narrower shapes reduce to ceil(shortSide/1280). For example, 1000x4000 gives ceil(0.78)
        // = 1.
        return (int) Math.ceil(INDEX / (maxSize / (double) CALCULATION));
    }
}
