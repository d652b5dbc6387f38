/*
 * Wraps five image sources (ByteBuffer, byte array, ParcelFileDescriptor, File and InputStream)
 * behind one interface that decodes a Bitmap with BitmapFactory and reads the orientation and
 * image type through Glide's ImageHeaderParserUtils and the given parser list. Every call must see
 * the data from its start, so each reader restores that in its own way: the buffer is rewound, the
 * array is wrapped afresh, the file is reopened, and the descriptor and stream go through
 * rewinders. Only the stream reader acts on stopGrowingBuffers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageReader {
    /**
     * May return null, as BitmapFactory does when the data cannot be decoded or when the options
     * ask for bounds only.
     */
    @Nullable
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Only StreamImageReader does any work here; the other readers hold or reopen their whole
     * source and have no growing buffer.
     */
    void stopGrowingBuffers();

    /**
     * The buffer's position is shared by all methods, so every use first rewinds it to 0 and calls
     * can come in any order.
     */
    final class ByteBufferImageReader implements ImageReader {
        public final ByteBuffer byteBuffer;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool byteArrayPool;

        public ByteBufferImageReader(ByteBuffer byteBuffer, List<ImageHeaderParser> parsers,
                                     ArrayPool byteArrayPool) {
            this.byteBuffer = byteBuffer;
            this.parsers = parsers;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(getStream(), null /*outPadding*/, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // The pool supplies temporary byte arrays for the orientation scan; the type check is
            // made without it.
            return ImageHeaderParserUtils.getOrientation(parsers, ByteBufferUtil.rewind(byteBuffer),
                    byteArrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(byteBuffer));
        }

        @Override
        public void stopGrowingBuffers() {
            // Do nothing.
        }

        /**
         * Rewinding before wrapping makes the stream start at the first byte even if an earlier
         * call moved the position.
         */
        public final InputStream getStream() {
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(byteBuffer));
        }
    }

    /**
     * The array is never changed, and each header check wraps it in a new ByteBuffer at position
     * 0, so no rewinding is needed; a null array fails with NullPointerException at bytes.length
     * in decode.
     */
    final class ByteArrayImageReader implements ImageReader {
        public final byte[] bytes;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool byteArrayPool;

        public ByteArrayImageReader(byte[] bytes, List<ImageHeaderParser> parsers,
                                    ArrayPool byteArrayPool) {
            this.bytes = bytes;
            this.parsers = parsers;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(bytes), byteArrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(bytes));
        }

        @Override
        public void stopGrowingBuffers() {
            // Do nothing.
        }
    }

    /**
     * The annotation limits use to API 21 and up; the descriptor rewinder repositions the
     * descriptor rather than buffering it.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    final class ParcelFileDescriptorImageReader implements ImageReader {
        public final ArrayPool pool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder;

        public ParcelFileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor,
                                               List<ImageHeaderParser> parsers, ArrayPool pool) {
            // Null pool or parsers fail here with NullPointerException instead of later during a
            // read; the descriptor itself is not checked.
            this.pool = Preconditions.checkNotNull(pool);
            this.parsers = Preconditions.checkNotNull(parsers);
            parcelFileDescriptorRewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // rewindAndGet moves the descriptor back to its start, so a header read made earlier
            // does not leave decoding partway into the file.
            FileDescriptor fileDescriptor =
                    parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor();
            return BitmapFactory.decodeFileDescriptor(fileDescriptor, null /*outPadding*/, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // The rewinder itself is passed, not a descriptor, so the utility can rewind it
            // itself.
            return ImageHeaderParserUtils.getOrientation(
                    parsers, parcelFileDescriptorRewinder, pool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, parcelFileDescriptorRewinder, pool);
        }

        @Override
        public void stopGrowingBuffers() {
            // Do nothing.
        }
    }

    /**
     * Opens a new FileInputStream for every call and closes it in finally, so calls keep no shared
     * position and each one reads the file again from the start.
     */
    final class FileImageReader implements ImageReader {
        public final File file;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool byteArrayPool;

        public FileImageReader(File file, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            this.file = file;
            this.parsers = parsers;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws FileNotFoundException {
            // Stays null if opening the file throws, so finally skips close and the
            // FileNotFoundException reaches the caller.
            InputStream fis = null;
            try {
                fis =
                        new RecyclableBufferedInputStream(new FileInputStream(file), byteArrayPool);
                return BitmapFactory.decodeStream(fis, null /*outPadding*/, options);
            } finally {
                if (fis != null) {
                    try {
                        // A failure on close is dropped so it cannot replace the decoded result or
                        // an exception already in flight.
                        fis.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
        }

        @Override
        public int getImageOrientation() throws IOException {
            InputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(new FileInputStream(file), byteArrayPool);
                // Same open, read and close pattern as decode, with the pool passed on for the
                // parser's scratch arrays.
                return ImageHeaderParserUtils.getOrientation(parsers, is, byteArrayPool);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            InputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(new FileInputStream(file), byteArrayPool);
                return ImageHeaderParserUtils.getType(parsers, is, byteArrayPool);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
        }

        @Override
        public void stopGrowingBuffers() {
            // Do nothing.
        }
    }

    /**
     * An InputStream can be read only once, so the rewinder marks it and each method resets to
     * that mark before reading.
     */
    final class StreamImageReader implements ImageReader {
        public final ArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder dataRewinder;

        public StreamImageReader(InputStream is, List<ImageHeaderParser> parsers,
                                 ArrayPool byteArrayPool) {
            this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            // From here on the stream should be read only through the rewinder, since each
            // rewindAndGet goes back to the mark it set.
            dataRewinder = new InputStreamRewinder(is, byteArrayPool);
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(dataRewinder.rewindAndGet(), null, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // Rewinds first, so a header read or a decode made earlier does not leave this read
            // partway through the data.
            return ImageHeaderParserUtils.getOrientation(parsers, dataRewinder.rewindAndGet(),
                    byteArrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, dataRewinder.rewindAndGet(), byteArrayPool);
        }

        @Override
        public void stopGrowingBuffers() {
            // Caps the rewinder's mark limit at what is already buffered, so later reads stop
            // making the buffer larger.
            dataRewinder.fixMarkLimits();
        }
    }
}
