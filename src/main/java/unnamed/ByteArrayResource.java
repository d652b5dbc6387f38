/*
 * Wraps a non-null byte array as a recyclable resource whose size is the array length; get hands
 * back that same array, and recycling does nothing.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

public class ByteArrayResource implements RecyclableResource<byte[]> {

  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @NonNull
  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public void recycle() {
    // no-op
  }
}
