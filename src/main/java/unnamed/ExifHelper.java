package unnamed;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tells a JPEG by its leading bytes and reads the rotation its EXIF orientation asks for.
 * Each call reads and closes the stream it is given.
 */
public final class ExifHelper {
    public static final ExifHelper SINGLE = new ExifHelper();

    public boolean isJPG(InputStream input) {
        try {
            byte[] head = new byte[3];
            int read = input.read(head);
            return read == 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF;
        } catch (IOException e) {
            return false;
        } finally {
            IoUtils.closeQuietly(input);
        }
    }

    /** Degrees to rotate the image clockwise: 0, 90, 180 or 270. */
    public int getOrientation(InputStream input) {
        try {
            return new ExifInterface(input).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        } finally {
            IoUtils.closeQuietly(input);
        }
    }
}
