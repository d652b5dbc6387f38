/*
 * Decodes android.resource URIs into bitmaps in two steps. The drawable decoder first loads a
 * drawable, then BitmapConverter draws it into a bitmap resource at the requested size, using the
 * pool.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UriResourceLoader implements ResourceDecoder<Uri, Bitmap> {

    public final UriDrawableDecoder drawableDecoder;
    public final BitmapPool bitmapPool;

    public UriResourceLoader(UriDrawableDecoder drawableDecoder,
                             BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public RecyclableResource<Bitmap> decode(@NonNull Uri uri, int width, int height,
                                                  @NonNull Options options) {
        RecyclableResource<Drawable> drawableResource = this.drawableDecoder.decode(uri, width, height, options);
        // A null drawable result is passed back as null without conversion.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        return BitmapConverter.toBitmapResource(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only the android.resource scheme is accepted; the options are not consulted.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }
}
