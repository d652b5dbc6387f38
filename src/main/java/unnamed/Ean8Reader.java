/*
 * Decodes the eight digits of an EAN-8 row: four digits after the start guard, then the middle
 * guard, then four more, appending each digit to result. The returned offset is where the last
 * digit ends. Digit widths come from the shared counters array, which decodeDigit fills for each
 * digit.
 */
package unnamed;

/**
 * <p>Implements decoding of the EAN-8 format.</p>
 */
public final class Ean8Reader extends UPCEANReader {

  /**
   * Reused on every call instead of allocated each time, so its values always belong to the most
   * recent decodeDigit.
   */
  public final int[] decodeMiddleCounters = new int[4];

  @Override
  public int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
      throws NotFoundException {

    int[] counters = decodeMiddleCounters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    // The loop stops early if rowOffset reaches the row end, so fewer than four digits may be
    // appended.
    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      // Adding up the four run widths moves past one digit; for example, counters 3,2,1,1 advance
      // the offset by 7.
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    int[] middleRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN);
    rowOffset = middleRange[1];

    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_8;
  }

}
