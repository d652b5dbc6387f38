/*
 * A Glide transformation that rounds a loaded bitmap's corners by a fixed radius. equals, hashCode
 * and updateDiskCacheKey all depend on the radius, and the cache key also includes ID. Two
 * instances with the same radius therefore count as the same transformation for Glide's memory and
 * disk caches.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransform extends BitmapTransformation {

  public static final String ID = "wr2";
  public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

  public final int roundingRadius;

  public RoundedCornersTransform(int roundingRadius) {
    // A radius of 0 or less is rejected with IllegalArgumentException.
    Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
    this.roundingRadius = roundingRadius;
  }

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

    // Rounding is delegated to TransformationUtils.roundedCorners, using only the pool, the bitmap
    // and the radius.
    return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    

  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RoundedCornersTransform
        && roundingRadius == ((RoundedCornersTransform) o).roundingRadius;
  }

  @Override
  public int hashCode() {
    // The fixed seed is mixed with the radius hash, so equal radii give equal hashes, as equals
    // requires.
    return Util.hashCode(-569625254, Util.hashCode(roundingRadius));
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);

    // The radius is appended after the ID bytes as four big-endian bytes; for example, radius 16
    // adds 00 00 00 10. Changing ID or this layout changes every stored disk cache key.
    byte[] radiusData =
        ByteBuffer.allocate(4)
            .putInt(roundingRadius)
            .array();
    messageDigest.update(radiusData);
  }
}
