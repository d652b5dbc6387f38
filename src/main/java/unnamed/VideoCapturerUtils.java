/*
 * Provides a static startCapture hook whose body ignores both arguments.
 */
package unnamed;

import com.superrtc.VideoCapturer;

public final class VideoCapturerUtils {

    // Intentionally does nothing.
    public static void startCapture(VideoCapturer capturer, int width) {
    }
}
