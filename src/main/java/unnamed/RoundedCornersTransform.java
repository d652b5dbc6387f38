package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransform extends uc {

  public static final String ID = "wr2";
  public static final byte[] ID_BYTES = ID.getBytes(Request4.CHARSET);

  public final int roundingRadius;

  public RoundedCornersTransform(int roundingRadius) {
    ResourceWrapper.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
    this.roundingRadius = roundingRadius;
  }

  @Override
  public Bitmap transform(@NonNull oc pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

    return TransformationHelper.roundedCrop(pool, toTransform, roundingRadius);
    

  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RoundedCornersTransform
        && roundingRadius == ((RoundedCornersTransform) o).roundingRadius;
  }

  @Override
  public int hashCode() {
    return CollectionFactory.combineHash(-569625254, CollectionFactory.hashOf(roundingRadius));
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);

    byte[] radiusData =
        ByteBuffer.allocate(4)
            .putInt(roundingRadius)
            .array();
    messageDigest.update(radiusData);
  }
}
