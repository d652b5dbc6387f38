// Stand-in for the Hyphenate IM SDK (com.hyphenate.util), whose native libraries cannot load on the JVM.
package com.hyphenate.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/** File-or-content Uri helpers. */
public class UriUtils {
    /** True if the Uri names an existing file, or a content Uri that can be opened. */
    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) return false;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        if (context == null) return false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The file path behind a file Uri (or a plain path), else "" . */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return "";
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            return path == null ? "" : path;
        }
        return "";
    }

    public static String getFilePath(Context context, String uri) {
        if (uri == null || uri.isEmpty()) return "";
        if (uri.startsWith("/")) return uri;
        return getFilePath(context, Uri.parse(uri));
    }
}
