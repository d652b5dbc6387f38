/*
 * Supplies 8-bit luminance data to ZXing. The data is either built from packed RGB int pixels or
 * wrapped from an existing byte array with a crop window. The fields width and height always hold
 * the full backing dimensions, while getWidth and getHeight from the superclass hold the crop
 * size. left and top give the crop origin, and every read offsets into the shared array with them.
 * crop makes a new view over the same array instead of copying it.
 */
package unnamed;

import com.google.zxing.LuminanceSource;

public final class GrayscaleLuminanceSource
  extends LuminanceSource
{
  public final int width;
  public final int height;
  public final int left;
  public final int top;
  public final byte[] luminances;
  
  /**
   * pixels must hold at least width*height entries in row-major order. Bits 16 to 23, 8 to 15 and
   * 0 to 7 are read as red, green and blue, and bits 24 to 31 are ignored.
   */
  public GrayscaleLuminanceSource(int width, int height, int[] pixels)
  {
    super(width, height);
    this.width = width;
    this.height = height;
    this.left = 0;
    this.top = 0;
    this.luminances = new byte[width * height];
    int y = 0;
    while (y < height)
    {
      int rowOffset = y * width;
      int x = 0;
      while (x < width)
      {
        int offset = rowOffset + x;
        int pixel = pixels[offset];
        int r = pixel >> 16 & 0xFF;
        int g = pixel >> 8 & 0xFF;
        int b = pixel & 0xFF;
        // Gray pixels skip the arithmetic. For a colour pixel 0xFF8000: r=255, g=128, b=0, so
        // (255+256+0)>>2 = 127. A result above 127 wraps to a negative signed byte when cast.
        if ((r == g) && (g == b)) {
          this.luminances[offset] = ((byte)r);
        } else {
          // weighted average favouring green: (r + 2g + b) / 4
          this.luminances[offset] = ((byte)(r + (g + g) + b >> 2));
        }
        x++;
      }
      y++;
    }
  }
  
  public GrayscaleLuminanceSource(byte[] luminances, int dataWidth, int dataHeight, int left, int top, int cropWidth, int cropHeight)
  {
    super(cropWidth, cropHeight);
    // Only the right and bottom edges are checked, using the full data size. The array is kept by
    // reference, not copied.
    if ((cropWidth + left <= dataWidth) && (cropHeight + top <= dataHeight))
    {
      this.luminances = luminances;
      this.width = dataWidth;
      this.height = dataHeight;
      this.left = left;
      this.top = top;
      return;
    }
    throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
  }
  
  @Override
  public byte[] getRow(int y, byte[] row)
  {
    if ((y >= 0) && (y < getHeight()))
    {
      int rowWidth = getWidth();
      if ((row == null) || (row.length < rowWidth)) {
        row = new byte[rowWidth];
      }
      // Example: with backing width 100, top 2, left 5 and y 3, the copy starts at (3+2)*100+5 =
      // 505.
      System.arraycopy(this.luminances, (y + this.top) * this.width + this.left, row, 0, rowWidth);
      return row;
    }
    throw new IllegalArgumentException("Requested row is outside the image: " + y);
  }
  
  @Override
  public byte[] getMatrix()
  {
    int cropWidth = getWidth();
    int cropHeight = getHeight();
    // With no crop, the backing array itself is returned, so changes made by the caller show
    // through in this source.
    if ((cropWidth == this.width) && (cropHeight == this.height)) {
      return this.luminances;
    }
    int area = cropWidth * cropHeight;
    byte[] matrix = new byte[area];
    int inputOffset = this.top * this.width + this.left;
    // A full-width crop is one contiguous block starting at row top, so a single copy is enough.
    if (cropWidth == this.width)
    {
      System.arraycopy(this.luminances, inputOffset, matrix, 0, area);
      return matrix;
    }
    byte[] source = this.luminances;
    // Otherwise each row is copied separately, and the offset advances by the full backing width
    // per row.
    for (int y = 0; y < cropHeight; y++)
    {
      System.arraycopy(source, inputOffset, matrix, y * cropWidth, cropWidth);
      inputOffset += this.width;
    }
    return matrix;
  }
  
  @Override
  public boolean isCropSupported()
  {
    return true;
  }
  
  @Override
  public LuminanceSource crop(int left, int top, int cropWidth, int cropHeight)
  {
    // The new offsets are added to the current ones, so nested crops stay relative to the current
    // view. Bounds are checked against the full data by the constructor.
    return new GrayscaleLuminanceSource(this.luminances, this.width, this.height, this.left + left, this.top + top, cropWidth, cropHeight);
  }
}
