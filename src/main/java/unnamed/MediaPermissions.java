/*
 * Picks the storage permission names to request, based on the device API level: from level 33 on,
 * the media image and video permissions, and below that, external storage read and write.
 */
package unnamed;

import android.os.Build;

public class MediaPermissions {

    public static final int ANDROID_13_API_LEVEL = 33;
    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_EXTERNAL_STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES_PERMISSION = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO_PERMISSION = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO_PERMISSION = "android.permission.READ_MEDIA_AUDIO";

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= ANDROID_13_API_LEVEL;
    }

    public static String[] getStoragePermissions() {
        // Audio permission is defined but not in either returned set. A new array is built on each
        // call, so callers may change it.
        return isAndroid13OrLater()
            ? new String[] {READ_MEDIA_IMAGES_PERMISSION, READ_MEDIA_VIDEO_PERMISSION}
            : new String[] {READ_EXTERNAL_STORAGE_PERMISSION, WRITE_EXTERNAL_STORAGE_PERMISSION};
    }

}
