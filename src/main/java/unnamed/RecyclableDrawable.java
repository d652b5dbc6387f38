package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that counts the image views showing it ({@link #setRecycling}: true when set on
 * one, false when replaced there) and recycles its bitmap once it has been shown and no view shows it.
 */
public class RecyclableDrawable extends BitmapDrawable {

    private int displayCount = 0;
    private boolean hasBeenDisplayed;

    public void setRecycling(boolean isDisplayed) {
        synchronized (this) {
            if (isDisplayed) {
                displayCount++;
                hasBeenDisplayed = true;
            } else {
                displayCount--;
            }
            Bitmap bitmap = getBitmap();
            if (displayCount <= 0 && hasBeenDisplayed && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
