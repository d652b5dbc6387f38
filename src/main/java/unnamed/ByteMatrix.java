package unnamed;

/**
 * <p>A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xff at each location.</p>
 */
public final class ByteMatrix {

  public final byte[][] cells;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    // Rows come first: cells[y][x], so width 3 and height 2 make 2 rows of 3 bytes.
    cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte[][] getCells() {
    return cells;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte get(int x, int y) {
    return cells[y][x];
  }

  public void set(int x, int y, byte value) {
    cells[y][x] = value;
  }

  public void setBoolean(int x, int y, boolean value) {
    cells[y][x] = (byte) (value ? 1 : 0);
  }
  public void setValue(int x, int y, int value) {
    // Only the low 8 bits are kept: 300 stores 44, and 255 stores -1.
    cells[y][x] = (byte) value;
  }
  public void fill(byte value) {
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        cells[y][x] = value;
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        int byteValue = cells[y][x];
        // Only 0 and 1 print as digits. Any other value prints two spaces so columns stay aligned.
        switch (byteValue) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

}
