// Stand-in for the Hyphenate IM SDK (com.hyphenate.util), whose native libraries cannot load on the JVM.
package com.hyphenate.util;

import java.util.Locale;

/** Formats sizes for display. */
public class TextFormater {
    public static String getDataSize(long size) {
        if (size < 0) size = 0;
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
