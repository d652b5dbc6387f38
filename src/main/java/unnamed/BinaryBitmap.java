package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public final class BinaryBitmap {

    public final Binarizer  binarizer;
    public       BitMatrix  blackMatrix;

    /**
     * Construct a BitMap to represent a source image.
     *
     * @param binarizer The object that supplies the source image and its binary conversion.
     */
    public BinaryBitmap(Binarizer binarizer) {
        // Reject null here because every other method dereferences binarizer without checking.
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        // The binarizer never changes, so crop and rotate return new bitmaps instead of altering
        // this one.
        this.binarizer = binarizer;
    }

    /**
     * Reports whether the BitMap has any crop support.
     *
     * @return {@code true} if this BitMap supports crop, {@code false} if it does not.
     */
    public boolean isCropSupported() {
        return binarizer.getLuminanceSource().isCropSupported();
    }

    /**
     * Returns a new BinaryBitmap representing a cropped area of the source.
     *
     * @param left   The left coordinate.
     * @param top    The top coordinate.
     * @param width  The width of the rectangle to crop.
     * @param height The height of the rectangle to crop.
     * @return a new BinaryBitmap representing the desired area.
     */
    public BinaryBitmap crop(int left, int top, int width, int height) {
        LuminanceSource newSource = binarizer.getLuminanceSource().crop(left, top, width, height);
        // The new bitmap starts with no cached matrix, and this bitmap's cache is left unchanged.
        return new BinaryBitmap(binarizer.createBinarizer(newSource));
    }

    /**
     * Reports whether the BitMap has any rotation support.
     *
     * @return {@code true} if this BitMap supports rotation, {@code false} if it does not.
     */
    public boolean isRotateSupported() {
        return binarizer.getLuminanceSource().isRotateSupported();
    }

    /**
     * Returns a new BinaryBitmap representing the same data rotated counterclockwise.
     *
     * @return a new BinaryBitmap representing the rotated data.
     */
    public BinaryBitmap rotateCounterClockwise() {
        LuminanceSource newSource = binarizer.getLuminanceSource().rotateCounterClockwise();
        return new BinaryBitmap(binarizer.createBinarizer(newSource));
    }

    /**
     * Returns a new BinaryBitmap representing the same data rotated 45 degrees counterclockwise.
     *
     * @return a new BinaryBitmap representing the rotated data.
     */
    public BinaryBitmap rotateCounterClockwise45() {
        LuminanceSource newSource = binarizer.getLuminanceSource().rotateCounterClockwise45();
        return new BinaryBitmap(binarizer.createBinarizer(newSource));
    }

    /**
     * Returns the black value of the specified row, as produced by the binarizer.
     *
     * @param y   The row to retrieve
     * @param row An array the binarizer may reuse.
     * @return The binarized row.
     * @throws NotFoundException if row can't be binarized
     */
    public BitArray getRow(int y, BitArray row) throws NotFoundException {
        // Each call goes to the binarizer, and this class keeps no cache of rows, unlike the
        // matrix.
        return binarizer.getBlackRow(y, row);
    }

    /**
     * Returns the black value of each pixel in the source image.
     *
     * @return The 2D array of bits for the entire source image. It should not be
     * modified as it is cached.
     * @throws NotFoundException if matrix can't be binarized.
     */
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // The matrix is created on demand the first time it is requested, then cached.
        if (blackMatrix == null) {
            // If the binarizer throws, blackMatrix stays null and the next call tries again.
            blackMatrix = binarizer.getBlackMatrix();
        }
        return blackMatrix;
    }


    /**
     * The width of the image.
     *
     * @return The width reported by the binarizer
     */
    public int getWidth() {
        return binarizer.getWidth();
    }


    /**
     * The height of the image.
     *
     * @return The height reported by the binarizer
     */
    public int getHeight() {
        return binarizer.getHeight();
    }

    /**
     * Returns the matrix as text, or an empty string if it can't be binarized.
     */
    @Override
    public String toString() {
        try {
            // As a side effect, this may build and cache the black matrix.
            return getBlackMatrix().toString();
        } catch (NotFoundException notfounde) {
            return "";
        }
    }
}
