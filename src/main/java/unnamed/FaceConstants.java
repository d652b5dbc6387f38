/*
 * Compile-time build constants; the two language package strings have equal values after folding,
 * and the legacy one is deprecated.
 */
package unnamed;

public final class FaceConstants {
    public static final boolean ENABLED = false;

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "1.0";

    @Deprecated
    public static final String LANGUAGE_PACKAGE_LEGACY = "com.veldavan.face" + ".language";

    public static final String LANGUAGE_PACKAGE = "com.veldavan.face.language";

    public static final int VERSION_CODE = 1;

    public static final String EMPTY = "";
}
