/*
 * Samples a grid of bits from a binary image through a perspective transform. The corner-based
 * overload builds a PerspectiveTransform from two quadrilaterals and delegates to the
 * transform-based overload. That overload transforms one row of cell centres at a time and reads
 * the image pixel under each centre. Any failure to sample is reported as NotFoundException.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

public final class GridSamplerImpl extends GridSampler {

  @Override
  public BitMatrix sampleGrid(BitMatrix image,
                              int dimensionX,
                              int dimensionY,
                              float p1ToX, float p1ToY,
                              float p2ToX, float p2ToY,
                              float p3ToX, float p3ToY,
                              float p4ToX, float p4ToY,
                              float p1FromX, float p1FromY,
                              float p2FromX, float p2FromY,
                              float p3FromX, float p3FromY,
                              float p4FromX, float p4FromY) throws NotFoundException {

    // The transform maps the first quadrilateral onto the second, so grid corners given by the To
    // coordinates land on image corners given by the From coordinates.
    PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(
        p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
        p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);

    return sampleGrid(image, dimensionX, dimensionY, transform);
  }

  @Override
  public BitMatrix sampleGrid(BitMatrix image,
                              int dimensionX,
                              int dimensionY,
                              PerspectiveTransform transform) throws NotFoundException {
    // Zero or negative sizes cannot form a grid, so they fail as not found before anything is
    // allocated.
    if (dimensionX <= 0 || dimensionY <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
    // Holds one row as interleaved x, y pairs and is reused for every row; dimensionX 3 needs 6
    // floats.
    float[] points = new float[2 * dimensionX];
    for (int y = 0; y < dimensionY; y++) {
      int max = points.length;
      float iValue = (float) y + 0.5f;
      for (int x = 0; x < max; x += 2) {
        // Cell centres sit at half-integer offsets: for dimensionX 3 on row 1 the array becomes
        // 0.5, 1.5, 1.5, 1.5, 2.5, 1.5 before transforming.
        points[x] = (float) (x / 2) + 0.5f;
        points[x + 1] = iValue;
      }
      // Overwrites the array in place, which is why the loop above refills it on every row.
      transform.transformPoints(points);
      // Check that the transformed points fall inside the image
      checkAndNudgePoints(image, points);
      try {
        for (int x = 0; x < max; x += 2) {
          // The casts truncate toward zero to pick a pixel. Even slots hold x and odd slots hold
          // y, and x / 2 recovers the column.
          if (image.get((int) points[x], (int) points[x + 1])) {
            bits.set(x / 2, y);
          }
        }
      } catch (ArrayIndexOutOfBoundsException aioobe) {
        // A point outside the image means the grid cannot be sampled
        throw NotFoundException.getNotFoundInstance();
      }
    }
    return bits;
  }
}
