/*
 * Answers native queries about a video encoder with fixed values: any encoder reports as hardware,
 * with implementation code 0.
 */
package unnamed;

import com.superrtc.CalledByNative;
import com.superrtc.VideoEncoder;

public final class VideoEncoderInfo {
    @CalledByNative
    public static boolean isHardwareEncoder(VideoEncoder videoEncoder) {
        return true;
    }

    @CalledByNative
    public static long getImplementationCode(VideoEncoder videoEncoder) {
        return 0L;
    }
}
