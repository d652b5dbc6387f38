/*
 * Groups the verification constants: string keys for face id and face presence, numeric result
 * codes, SDK version strings, artifact file names and extensions, an action name, seven numbered
 * type values, a key file name, and the string error codes in ErrorCodes. The 900-series codes are
 * all derived from codeBase, so changing it moves them together. ErrorCodes mixes non-final static
 * strings with final ones and takes its two success codes from IDTResponseCode.
 */
package unnamed;

import com.veldavan.face.api.IDTResponseCode;

public class VerifyConstants {
    public static final String faceIdKey = "faceID";
    public static final String hasFaceKey = "hasFace";

    public static final int codeOk = 0;
    /**
     * Each code that follows is codeBase plus an offset, so codeVideoStart is 901, codeZipError is
     * 900 + 14 = 914 and codeFinishError is 916; codeOk at 0 lies outside this range.
     */
    public static final int codeBase = 900;
    public static final int codeVideoStart = codeBase + 1;
    public static final int codeVideoStop = codeBase + 2;
    public static final int codeVideoSave = codeBase + 3;
    public static final int codeVideoEncode = codeBase + 4;
    public static final int codeVideoMux = codeBase + 5;
    public static final int codeFrameError = codeBase + 6;
    /**
     * Codes 907 through 913 carry only their number in the field name.
     */
    public static final int codeError907 = codeBase + 7;
    public static final int codeError908 = codeBase + 8;
    public static final int codeError909 = codeBase + 9;
    public static final int codeError910 = codeBase + 10;
    public static final int codeError911 = codeBase + 11;
    public static final int codeError912 = codeBase + 12;
    public static final int codeError913 = codeBase + 13;
    public static final int codeZipError = codeBase + 14;
    public static final int codeUploadError = codeBase + 15;
    public static final int codeFinishError = codeBase + 16;

    public static final String sdkVersion = "1.0.0";

    public static final String sdkVersionName = "2.2.8.1";

    public static final String supportedVersion = "7.0.0:393216,0";

    public static final String metaInfoName = "toyger_meta_info";

    public static final String verifyVideoName = "toyger_verify_video";

    /**
     * The video and zip names equal verifyVideoName joined by a dot to videoExtension and
     * zipExtension, but they are written as literals, so editing a part does not update them.
     */
    public static final String videoFileName = "toyger_verify_video.mp4";

    public static final String zipFileName = "toyger_verify_video.zip";

    public static final String lipMovementAction = "lipMovement";

    /**
     * typeOne through typeSeven hold 1 to 7 in order.
     */
    public static final int typeOne = 1;

    public static final int typeTwo = 2;

    public static final int typeThree = 3;

    public static final int typeFour = 4;

    public static final int typeFive = 5;

    public static final int typeSix = 6;

    public static final int typeSeven = 7;

    public static final String bidLogKeyFile = "bid-log-key-public.key";

    public static final String videoExtension = "mp4";

    public static final String zipExtension = "zip";

    // 错误码
    public static class ErrorCodes {
        /**
         * Each value is "Z" followed by the digits in its field name, keeping suffixes such as _1;
         * the fields in this group are not final, so any code can reassign them at runtime.
         */
        public static String errorCode1000 = "Z1000";
        public static String errorCode1001 = "Z1001";
        public static String errorCode1002 = "Z1002";
        public static String errorCode1003 = "Z1003";
        public static String errorCode1004 = "Z1004";
        public static String errorCode1005 = "Z1005";
        public static String errorCode1006 = "Z1006";
        public static String errorCode1008 = "Z1008";
        public static String errorCode1009 = "Z1009";
        public static String errorCode1011 = "Z1011";
        public static String errorCode1012 = "Z1012";
        public static String errorCode1013 = "Z1013";
        public static String errorCode1018 = "Z1018";
        public static String errorCode1019 = "Z1019";
        public static String errorCode1020 = "Z1020";
        public static String errorCode1021 = "Z1021";
        public static String errorCode1023 = "Z1023";
        public static String errorCode1024 = "Z1024";
        public static String errorCode1025 = "Z1025";
        public static String errorCode1026 = "Z1026";
        public static String errorCode1027 = "Z1027";
        public static String errorCode1028 = "Z1028";
        public static String errorCode1030 = "Z1030";
        public static String errorCode1035 = "Z1035";
        public static String errorCode1036 = "Z1036";
        public static String errorCode1037 = "Z1037";
        public static String errorCode1039 = "Z1039";
        public static String errorCode1040 = "Z1040";
        public static String errorCode5112 = "Z5112";
        public static String errorCode5113 = "Z5113";
        public static String errorCode5114 = "Z5114";
        /**
         * The 5115 variants share one number and differ only by their underscore suffix.
         */
        public static String errorCode5115_1 = "Z5115_1";
        public static String errorCode5115_2 = "Z5115_2";
        public static String errorCode5115_3 = "Z5115_3";
        public static String errorCode5115_4 = "Z5115_4";
        public static String errorCode5115_6 = "Z5115_6";
        public static String errorCode5116 = "Z5116";
        public static String errorCode6001 = "Z6001";
        public static String errorCode6002 = "Z6002";
        public static String errorCode6003 = "Z6003";
        public static String errorCode6004 = "Z6004";
        /**
         * These fields are final String literals, which makes them compile-time constants inlined
         * into callers, so changing one means recompiling the classes that use it.
         */
        public static final String errorCode1031 = "Z1031";
        public static final String errorCode1032 = "Z1032";
        public static final String errorCode1033 = "Z1033";
        public static final String errorCode1034 = "Z1034";
        public static final String errorCode1038 = "Z1038";
        public static final String errorCode1029 = "Z1029";
        public static final String errorCode3001 = "Z3001";
        public static final String errorCode3002 = "Z3002";
        public static final String errorCode3003 = "Z3003";
        public static final String errorCode3004 = "Z3004";
        public static final String errorCode3005 = "Z3005";
        public static final String errorCode7001 = "Z7001";

        // 错误验证前缀
        public static String verifyErrorPrefix = "VerifyError|";
        /**
         * Assigned from IDTResponseCode when ErrorCodes is first initialised; because these fields
         * are non-final, they can be reassigned afterwards.
         */
        public static String verifySuccessCode = IDTResponseCode.ZIM_NET_VERIFY_SUCCESS;
        public static String initSuccessCode = IDTResponseCode.ZIM_NET_INIT_SUCCESS;
    }
}
