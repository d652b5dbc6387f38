/*
 * Exposes a rectangular window of a larger row-major luminance buffer, one byte per pixel, to
 * ZXing's decoder without copying the buffer up front. The constructor records where the window
 * sits and how big the full buffer is. getRow, getMatrix and toBitmap each find a pixel at (top +
 * y) * dataWidth + left + x and copy only the rows they return.
 */
package unnamed;

import com.google.zxing.LuminanceSource;

import android.graphics.Bitmap;

public final class CroppedLuminanceSource extends LuminanceSource
{

    /**
     * The array is stored without a copy, so later writes to the caller's array show through every
     * read.
     */
    public final byte[] luminances;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] luminances, int dataWidth, int dataHeight, int left, int top,
                                  int width, int height)
    {
        super(width, height);
        // Only the right and bottom edges are checked; e.g. a 100-wide window at left 50 in
        // 120-wide data fails because 150 > 120.
        if (width + left > dataWidth || height + top > dataHeight)
        {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        } else
        {
            this.luminances = luminances;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
        }
    }

    public int getDataHeight()
    {
        return dataHeight;
    }

    public int getDataWidth()
    {
        return dataWidth;
    }

    public Bitmap toBitmap()
    {
        int width = getWidth();
        int height = getHeight();
        int pixels[] = new int[width * height];
        byte[] source = luminances;
        // Starts at the window's top-left pixel, then moves one full buffer row per output row.
        int inputOffset = left + top * dataWidth;
        int y = 0;
        while (y < height)
        {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++)
            {
                // Replicate the luminance into R, G and B with full alpha
                pixels[outputOffset + x] = (0xff &
                        source[inputOffset + x]) * 65793 | 0xff000000;
            }

            inputOffset += dataWidth;
            y++;
        }

        android.graphics.Bitmap bitmap = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public byte[] getMatrix()
    {
        int width = getWidth();
        int height = getHeight();
        // With no crop the backing array itself is returned, so callers must not modify it.
        if (width == dataWidth && height == dataHeight)
        {
            return luminances;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = left + top * dataWidth;
        // A full-width window is one contiguous run, so a single copy is enough; e.g. top 100 in
        // 640-wide data starts at offset 64000.
        if (width == dataWidth)
        {
            System.arraycopy(luminances, inputOffset, matrix, 0, area);
            return matrix;
        }
        byte[] source = luminances;
        for (int y = 0; y < height; y++)
        {
            System.arraycopy(source, inputOffset, matrix, y * width, width);
            inputOffset += dataWidth;
        }

        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row)
    {
        if (y < 0 || y >= getHeight())
        {
            throw new IllegalArgumentException((new StringBuilder()).append("Requested row is outside the image: ").append(y).toString());
        }
        int width = getWidth();
        // A long enough array is reused, and bytes past width keep their old values.
        if (row == null || row.length < width)
        {
            row = new byte[width];
        }
        System.arraycopy(luminances, (y + top) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public boolean isRotateSupported()
    {
        return false;
    }
}
