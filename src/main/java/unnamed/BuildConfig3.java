/*
 * Build-time constants marking a release, non-debug build of the named library package.
 */
package unnamed;

public final class BuildConfig3 {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.dueeeke.videocontroller";
}
