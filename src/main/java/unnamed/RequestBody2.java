package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Base for request bodies; the static factories build one from a string, a file, or all or part of
 * a byte array.
 */
public abstract class RequestBody2 {

    /** Returns the content type of this body. */
    public abstract MediaType contentType();

    /** Returns the number of bytes that will be written to {@code out} in a call to {@link #writeTo}, or
     * -1 if that count is unknown. */
    public long contentLength() throws IOException {
        // -1 means the length is unknown; subclasses that know the length override this.
        return -1;
    }

    /** Writes the content of this request to {@code out}. */
    public abstract void writeTo(ContentSink out) throws IOException;

    /**
     * Returns a new request body that transmits {@code content}. If {@code contentType} is non-null
     * and lacks a charset, this will use UTF-8.
     */
    public static RequestBody2 createFromString(MediaType contentType, String content) {
        // UTF-8 is used when no content type is given, and the body then reports a null content
        // type.
        Charset charset = ByteUtil.UTF8;
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = ByteUtil.UTF8;
                // Appends the charset so the declared type matches the UTF-8 bytes actually sent.
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }
        // A null content throws NullPointerException here.
        byte[] bytes = content.getBytes(charset);
        return createFromBytes(contentType, bytes);
    }

    /** Returns a new request body that transmits {@code content}. */
    public static RequestBody2 createFromFile(final MediaType contentType, final File file) {
        if (file == null) throw new NullPointerException("content == null");

        return new RequestBody2() {
            @Override public MediaType contentType() {
                return contentType;
            }

            @Override public long contentLength() {
                // The length is read from the file on each call, so it reflects the file at that
                // moment, not at creation.
                return file.length();
            }

            @Override public void writeTo(ContentSink sink) throws IOException {
                InputSource source = null;
                try {
                    source = FileOpener.open(file);
                    sink.writeAll(source);
                } finally {
                    // The finally block closes the source even when writeAll throws.
                    ByteUtil.closeQuietly(source);
                }
            }
        };
    }

    /** Returns a new request body that transmits {@code content}. */
    public static RequestBody2 createFromBytes(final MediaType contentType, byte[] content) {
        return createFromByteRange(contentType, content, 0, content.length);
    }

    /** Returns a new request body that transmits {@code content}. */
    public static RequestBody2 createFromByteRange(final MediaType contentType, final byte[] content,
            final int offset, final int byteCount) {
        if (content == null) throw new NullPointerException("content == null");
        ByteUtil.checkOffsetAndCount(content.length, offset, byteCount);
        // The array is captured, not copied, so changes made to it before writeTo runs are what
        // gets sent.
        return new RequestBody2() {
            @Override public MediaType contentType() {
                return contentType;
            }

            @Override public long contentLength() {
                return byteCount;
            }

            @Override public void writeTo(ContentSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

}
