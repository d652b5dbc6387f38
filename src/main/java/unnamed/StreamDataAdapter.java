package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A helper class to provide a ByteInputStream from an InputStream instance. This adapter does not
 * close the InputStream after reading it, so it is still user's responsibility to close the
 * InputStream if necessary. This adapter is also responsible for handling IOExceptions thrown by
 * InputStream.
 */
public class StreamDataAdapter extends ByteInputStream {

  /**
   * Neither constructor sets this field, so read fails with code 1 until it is assigned.
   */
  public InputStream inputStream = null;
  public OutputStream outputStream = null;

  /**
   * Constructor of StreamDataAdapter
   *
   */
  public StreamDataAdapter() {
  }

  /**
   * Constructor of StreamDataAdapter
   *
   * @param outputStream
   *            output datasource as underlying OutputStream.
   */
  public StreamDataAdapter(OutputStream outputStream) {
    this.outputStream = outputStream;
  }

  @Override
  public int read(byte buffer[], int offset, int length) throws CodedException {
    if (inputStream == null) {
      // Code 1 marks a missing stream for both read and write.
      throw new CodedException(1, "Cannot read from null inputStream");
    }
    int readByteNum;
    try {
      // This may return fewer bytes than length; the count is passed back to the caller unchanged.
      readByteNum = inputStream.read(buffer, offset, length);
    } catch (IOException e) {
      // IOExceptions are wrapped with code 0, so callers only ever see CodedException.
      throw new CodedException(0, e);
    }
    // End of stream is raised as code 4 rather than returned as -1, while a zero-byte read returns
    // 0.
    if (readByteNum < 0) {
      throw new CodedException(4);
    } else {
      return readByteNum;
    }
  }

  @Override
  public void write(byte buffer[], int offset, int length) throws CodedException {
    if (outputStream == null) {
      throw new CodedException(1, "Cannot write to null outputStream");
    }
    try {
      outputStream.write(buffer, offset, length);
    } catch (IOException e) {
      throw new CodedException(0, e);
    }
  }
}
