/*
 * Stream helpers: closing an InputStream while ignoring IOException, and reading a stream to its
 * end into bytes or text.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

  public static void closeQuietly(InputStream is) {
    if (is != null) {
      try {
        is.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static final byte[] readBytes(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    byte[] result = null;
    while (true) {
      try {
        // Each read asks for at most 100 bytes; any result of zero or less ends reading and
        // returns what was collected.
        int read = in.read(buffer, 0, 100);
        if (read <= 0) {
          result = out.toByteArray();
          out.close();
          break;
        }
        out.write(buffer, 0, read);
      } catch (OutOfMemoryError e) {
        ErrorHandler.getInstance().handle(e);
        return result;
      }
    }
    return result;
  }

  public static String readText(InputStream is) throws IOException {
    ByteArrayOutputStream os = new ByteArrayOutputStream();

    int i = 0;
    do {
      i = is.read();
      if (i == -1) {
        break;
      }
      os.write(i);
    } while (true);
    // Bytes are decoded with the platform default charset.
    return os.toString();
  }
}
