/*
 * Adapts a Downsampler to the ResourceDecoder contract for ByteBuffer input, handing both the
 * decode call and the handles check to that one shared instance.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A resource decoder for producing Bitmaps from ByteBuffers.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  public final Downsampler downsampler;

  public ByteBufferBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public RecyclableResource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull Options options) throws IOException {
    // Width, height and options pass through unchanged, so any sizing happens in the downsampler.
    return downsampler.decode(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
    // The options argument is not consulted here.
    return downsampler.handles(source);
  }
}
