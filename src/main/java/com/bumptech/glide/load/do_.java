/*
 * Asks each image header parser in list order for an image's orientation or type and returns the
 * first definite answer. The public entry points take a ByteBuffer, an InputStream or a
 * ParcelFileDescriptorRewinder and wrap access to that source in an else_ or goto_ callback.
 * new__2 and try__2 then run the callback against each parser in turn. Stream sources are marked
 * once and reset after every parser, and descriptor sources are rewound and reopened for every
 * parser, so each parser reads from the start of the data.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class do_ {
    /**
     * Read limit passed to InputStream.mark, 5 * 1024 * 1024 = 5242880 bytes; a parser that reads
     * past this before reset may make reset fail.
     */
    public static final int do__5 = 5242880;

    public static int for__3(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool arrayPool) throws IOException {
        // A null buffer yields -1 without consulting any parser, the same value new__2 gives when
        // no parser knows the orientation.
        if (byteBuffer == null) {
            return -1;
        }
        return new__2(list, new else_() {
            @Override
            public int do__5(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
            }
        });
    }

    @RequiresApi(21)
    public static int do__5(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder pfdRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return new__2(list, new else_() {
            @Override
            public int do__5(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    // A fresh buffered stream is opened on the descriptor for each parser, and it
                    // borrows buffers from arrayPool.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getOrientation(inputStream, arrayPool);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewinding again in finally runs even when the parser throws, and leaves the
                    // descriptor rewound for the next parser or caller.
                    pfdRewinder.rewindAndGet();
                }
            }
        });
    }


    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream is, @NonNull final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Streams without mark support are wrapped so the mark below can be set and the reset
        // after each parser can restore the start.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }

        // The mark is set once, before any parser runs; every parser's reset returns to this same
        // position.
        is.mark(do__5);
        final InputStream markedStream = is;
        return try__2(list, new goto_() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    // Resetting in finally restores the start even if a parser throws, and before
                    // the next parser in try__2 reads.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Same mark-and-reset scheme as getType on a stream, but it asks for orientation and returns
     * -1 for a null stream.
     */
    public static int if__4(@NonNull List<ImageHeaderParser> list, @Nullable InputStream is, @NonNull final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }

        is.mark(do__5);
        final InputStream markedStream = is;
        return new__2(list, new else_() {
            @Override
            public int do__5(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    // Returns the first orientation other than -1 reported by the parsers, or -1.
    public static int new__2(@NonNull List<ImageHeaderParser> list, else_ callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);

            // Parsers after the first answer are never called: for results -1, 6, 3 from three
            // parsers the loop stops at the second and returns 6. An empty list returns -1, and an
            // IOException from any parser ends the search.
            int result = callback.do__5(imageHeaderParser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    // Returns the first known type reported by the parsers, or UNKNOWN.
    @NonNull
    public static ImageHeaderParser.ImageType try__2(@NonNull List<ImageHeaderParser> list, goto_ callback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);

            ImageHeaderParser.ImageType type = callback.getType(imageHeaderParser);
            // UNKNOWN means that parser could not tell, so the search moves on; an empty list
            // returns UNKNOWN.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        // The same buffer object is handed to every parser without any position reset between
        // them.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return try__2(list, new goto_() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder pfdRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return try__2(list, new goto_() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    // As in do__5 on a descriptor, each parser gets its own stream, opened after a
                    // rewind and closed in finally.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    pfdRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Callback run by new__2 once per parser; it returns -1 when that parser cannot report an
     * orientation.
     */
    public interface else_ {
        int do__5(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback run by try__2 once per parser; it returns UNKNOWN when that parser cannot tell the
     * type.
     */
    public interface goto_ {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
