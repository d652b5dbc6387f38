/*
 * Adapts an already decoded Bitmap into a RecyclableResource so it can pass through the decoder
 * interface unchanged. decode wraps the source in a BitmapResource, and handles accepts every
 * input, so the requested width, height and options are never used.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Passes bitmaps through unchanged as resources
 */
public final class BitmapResourceTransformer implements ResourceDecoder<Bitmap, Bitmap> {

    /**
     * Wraps the given bitmap without copying it. The size comes from Util.getBitmapByteSize.
     */
    public static final class BitmapResource implements RecyclableResource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public int getSize() {
            // The size is the bitmap's byte count as computed by Util.getBitmapByteSize, not its
            // pixel dimensions.
            return Util.getBitmapByteSize(bitmap);
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }

        /**
         * recycle does nothing, so the wrapped bitmap stays usable after the resource is released
         * and its owner remains responsible for freeing it.
         */
        @Override
        public void recycle() {
            // Not recycle.
        }
    }

    @Override
    public RecyclableResource<Bitmap> decode(@NonNull Bitmap source, int outWidth, int outHeight, @NonNull Options options) {
        return new BitmapResource(source);
    }

    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull Options options) {
        return true;
    }

}
