package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Information about an image
 */
public class ImageInfo {

    public final int width;
    public final int height;
    public final String key;
    public final String url;
    public final String mimeType;

    /**
     * This is the only mutable field. It stays null until setBitmap is called.
     */
    @Nullable
    public Bitmap bitmap;

    /**
     * The uri argument is stored as url.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageInfo(int width, int height, String key, String uri, String mimeType) {
        this.width = width;
        this.height = height;
        this.key = key;
        this.url = uri;
        this.mimeType = mimeType;
    }

    /**
     * @return The width of the image
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return The height of the image
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return The mime type of the image
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * @return The url of the image
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return The key of the image
     */
    public String getKey() {
        return key;
    }

    /**
     * @return The Bitmap that has been fetched
     */
    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }
    /**
     * Checks whether the ImageInfo has the image at the url directly accessible as a bitmap or
     * buffered inline as a data url
     */
    public boolean hasImage() {
        // A data URL counts only when "base64," appears after position 0, e.g.
        // "data:image/png;base64,AAA". url must be non-null here when bitmap is null, or this
        // throws.
        return bitmap != null
                ||
                (url.startsWith("data:") && (url.indexOf("base64,") > 0));
    }

    /**
     * Sets the fetched bitmap
     */
    public void setBitmap(@Nullable Bitmap setImage) {
        bitmap = setImage;
    }

}
