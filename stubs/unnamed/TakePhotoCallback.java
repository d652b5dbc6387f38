// Stand-in for the photo callback of the renamed face-verify SDK, under the name this tree gives it
// (unnamed.TakePhotoCallback). Only the member the code implements.
package unnamed;

import android.graphics.Bitmap;

public interface TakePhotoCallback {
    void onTakenPicture(Bitmap bitmap);
}
