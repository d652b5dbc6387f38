/*
 * Wraps another barcode decoder and searches an image region by region: the four quarters in the
 * order top-left, top-right, bottom-left, bottom-right, then a quarter-sized window in the middle.
 * The first successful decode is returned. Only a not-found result moves the search on, and if all
 * five regions fail, the exception from the middle window reaches the caller. reset passes
 * straight to the wrapped decoder.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Result;

import java.util.Map;

public final class QuadrantReader implements Decoder {

    public final Decoder delegate;

    public QuadrantReader(Decoder delegate) {
        this.delegate = delegate;
    }


    @Override
    public Result decode(BinaryBitmap image) throws NotFoundResult, ChecksumException, FormatException {


        return decodeWithOptions(image, null /* no hints */);
    }

    @Override
    public Result decodeWithOptions(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundResult, ChecksumException, FormatException {
        int height = image.getHeight();
        int width = image.getWidth();
        // Integer division drops an odd pixel: a 101x101 image gives 50x50 quarters, so row and
        // column 100 lie in no corner crop.
        int halfHeight = height / 2;
        int halfWidth = width / 2;

        BinaryBitmap topLeft = image.crop(0, 0, halfWidth, halfHeight);

        // Only NotFoundResult moves on to the next region. A ChecksumException or FormatException
        // from any region ends the search at once.
        try {
            return delegate.decodeWithOptions(topLeft, hints);
        } catch (NotFoundResult nfe) {
            ;
        }

        BinaryBitmap topRight = image.crop(halfWidth, 0, halfWidth, halfHeight);
        try {
            return delegate.decodeWithOptions(topRight, hints);
        } catch (NotFoundResult re) {
            ;
        }

        BinaryBitmap bottomLeft = image.crop(0, halfHeight, halfWidth, halfHeight);
        try {
            return delegate.decodeWithOptions(bottomLeft, hints);
        } catch (NotFoundResult re) {
            ;
        }

        BinaryBitmap bottomRight = image.crop(halfWidth, halfHeight, halfWidth, halfHeight);
        try {
            return delegate.decodeWithOptions(bottomRight, hints);
        } catch (NotFoundResult nfe) {
            ;
        }

        // Last try: a quadrant-sized region centered in the image
        BinaryBitmap centered = image.crop(halfWidth / 2, halfHeight / 2, halfWidth, halfHeight);
        // For a 100x80 image, halfWidth 50 and halfHeight 40 place this 50x40 window at (25, 20).
        // Any exception from it, not-found included, goes to the caller.
        return delegate.decodeWithOptions(centered, hints);
    }

    @Override
    public void reset() {
        delegate.reset();
    }

}
