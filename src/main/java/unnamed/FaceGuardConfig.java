/*
 * Holds compile-time release constants: a version string and numeric version code, a log tag,
 * logging and debug switches, and a device package name.
 */
package unnamed;

public final class FaceGuardConfig {

    public final static String releaseVersion = "1.0.0.3.8";

    public final static int releaseVersionCode = 10038;

    public final static String defaultSuffix = "";

    public final static String faceGuardReleaseTag = "faceGuardRelease";

    public final static boolean logEnabled = true;

    public final static boolean debugEnabled = false;

    public final static String securityDevicePackage = "net.security.device";

    /**
     * The deprecated old name holds the same package value as the current one.
     */
    @Deprecated
    public final static String securityDevicePackageOld = "net.security.device";
}
