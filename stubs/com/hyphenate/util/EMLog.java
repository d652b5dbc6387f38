// Stand-in for the Hyphenate IM SDK (com.hyphenate.util), whose native libraries cannot load on the JVM.
package com.hyphenate.util;

import android.util.Log;

/** The SDK's logger; writes to android.util.Log. */
public class EMLog {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
