/*
 * Compile-time build constants: a release build with debugging off, plus its library package name.
 */
package unnamed;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.chad.library";
}
