/*
 * A native-callable hook that returns a zero handle for every decoder.
 */
package unnamed;

import com.superrtc.CalledByNative;
import com.superrtc.VideoDecoder;

public final class VideoDecoderBridge {
  @CalledByNative
  public static long getNativeHandle(VideoDecoder decoder) {
      return 0L;
  }
}
