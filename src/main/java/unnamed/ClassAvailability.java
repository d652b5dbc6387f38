/*
 * Checks by reflection whether optional SDK classes can be loaded, grouped by module. Each check
 * method returns the message of the first load failure it hits, or an empty string when every
 * listed class loads. checkAllSdkClasses joins the verify-module result with one more check. The
 * package prefixes are public static fields built once at class initialisation, so reassigning
 * dtfPackage later does not change faceSdkPackage or toygerPackage.
 */
package unnamed;

public class ClassAvailability {
    //dtf base
    public static String dtfPackage = "com.veldavan";
    public static String faceSdkPackage = dtfPackage + ".face.";
    public static String toygerPackage = dtfPackage + ".toyger.";


    public ClassAvailability() {
    }

    /**
     * 验证模块必需类
     */
    public static String checkVerifyClasses() {
        // Class.forName loads and initialises each class in turn; the first missing class ends the
        // try, so later names are not checked.
        try {
            Class.forName(faceSdkPackage + "verify." + "IOcrResultCallback");
            Class.forName(faceSdkPackage + "network." + "model.NetworkEnv");
        } catch (Throwable e) {
            return e.getMessage();
        }
        return "";
    }

    public static String checkToygerClasses() {
        try {
            Class.forName(toygerPackage + "base." + "algorithm." + "IToygerDelegate");
            Class.forName(toygerPackage + "base." + "doc." + "ToygerDocAlgorithmConfig");
            Class.forName(toygerPackage + "base." + "ToygerLogger");
            Class.forName(toygerPackage + "base." + "ToygerLog");
            Class.forName(toygerPackage + "base." + "face." + "FaceBlobManager");

        } catch (ClassNotFoundException e) {
            return e.getMessage();
        }
        return "";
    }

    public static String checkAllSdkClasses() {
        // Starts from the verify-module message, so failures there and in the request model are
        // both reported, joined with no separator.
        StringBuilder msg = new StringBuilder(checkVerifyClasses());
        try {
            Class.forName(faceSdkPackage + "network." +
                    "mpass.biz.model." +
                    "ZimInitGwRequest");
        } catch (Throwable e) {
            msg.append(e.getMessage());
        }
        return msg.toString();
    }


    public static String checkOcrClasses() {
        try {
            Class.forName(faceSdkPackage + "ocr.verify.DTFOcrFacade");
        } catch (Exception e) {
            return e.getMessage();
        }
        return "";
    }

    public static String checkDeviceClasses() {
        try {
            Class.forName(faceSdkPackage + "api" + ".IDTCrashCallback");
            Class.forName(faceSdkPackage + "network" + ".APICallback");
            Class.forName(faceSdkPackage + "config.DeviceSetting");
        } catch (Throwable e) {
            return e.getMessage();
        }
        return "";
    }

    public static String checkCountryClasses() {
        StringBuilder msg = new StringBuilder();
        try {
            Class.forName("net.sf.scuba.data.Country");
            Class.forName("org.jmrtd.cbeff.BiometricDataBlock");
        } catch (ClassNotFoundException e) {
            msg.append(e.getMessage());
        }
        return msg.toString();
    }


    /**
     * wish 与 voice 模块必需类
     */
    public static String checkWishClasses() {
        try {
            Class.forName(dtfPackage + ".wish" + ".api.WishResponse");
            Class.forName(dtfPackage + ".wish" + ".ui.WishFragment");
            Class.forName(dtfPackage + ".voice" + ".api.IVoiceCallBack");
        } catch (Throwable e) {
            return e.getMessage();
        }
        return "";
    }

    /**
     * Unlike the other checks, this returns a plain yes/no, and any Throwable from loading means
     * unavailable.
     */
    public static boolean isZimAvailable() {
        try {
            String layer = "ZIMCallback";
            Class.forName("com." + "alipay." + "face." + "api." + layer);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
