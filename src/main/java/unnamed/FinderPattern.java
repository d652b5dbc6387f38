/*
 * A ZXing ResultPoint that also carries an estimated module size. It has helpers to test whether a
 * new detection at (j, i) matches it and to average it with one; i is compared with y and j with
 * x.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class FinderPattern extends ResultPoint {

  public final float estimatedModuleSize;

  public FinderPattern(float posX, float posY, float estimatedModuleSize) {
    super(posX, posY);
    this.estimatedModuleSize = estimatedModuleSize;
  }

  /**
   * Matches when i and j are each within moduleSize of y and x, and the size difference is at most
   * 1 or at most the stored estimate. For example, stored (10, 20, 3) against moduleSize 4, i 22,
   * j 11 gives distances 2 and 1 and a difference of 1, so it matches.
   */
  public boolean aboutEquals(float moduleSize, float i, float j) {
    float distX = Math.abs(i - getY());
    float distY = Math.abs(j - getX());
    float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
    if (distX <= moduleSize && distY <= moduleSize && (moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns a new pattern made of plain averages and leaves this one unchanged: (10, 20, 3)
   * combined with i 22, j 12 and size 5 gives (11, 21, 4).
   */
  public FinderPattern combineEstimate(float i, float j, float newModuleSize) {
    float combinedX = (getX() + j) / 2.0f;
    float combinedY = (getY() + i) / 2.0f;
    float combinedModuleSize = (estimatedModuleSize + newModuleSize) / 2.0f;
    return new FinderPattern(combinedX, combinedY, combinedModuleSize);
  }

}
