/*
 * A Glide disk-cache encoder that copies an InputStream into a file through a 64 KiB buffer
 * borrowed from the array pool. It reports the result as a boolean instead of throwing.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 将一个将 InputStream 的数据写到 OutputStream 以实现缓存磁盘的操作
 */
public class StreamEncoder implements Encoder<InputStream> {
  public static final String TAG = "StreamEncoder";

  public final ArrayPool byteArrayPool;

  public StreamEncoder(ArrayPool byteArrayPool) {
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean encode(@NonNull InputStream data, @NonNull File file,@NonNull Options options) {
    byte[] buffer = byteArrayPool.get(65536, byte[].class);
    boolean success = false;
    OutputStream os = null;
    try {
    //把输入流的数据写入file
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try makes a failed flush or close count as a failure. The second close
      // in finally then does no harm.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      // Returning the buffer in finally gives the pooled array back even when writing fails.
      byteArrayPool.put(buffer);
    }
    return success;
  }
}
