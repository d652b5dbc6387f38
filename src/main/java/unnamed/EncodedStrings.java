/*
 * Holds a fixed set of public static final String constants, each computed once, when the class is
 * initialized, by a call to StringDecoder.decode with two string arguments. Callers read them
 * directly or, for the first one, through getDoKey. The class also declares its own two-argument
 * decode, which returns its first argument unchanged, but none of the field initializers call it.
 */
package unnamed;

public class EncodedStrings{
    /**
     * Every field below follows the same pattern. Its initializer is a method call rather than a
     * constant expression, so none of these fields is a compile-time constant. Other classes
     * therefore read them at run time, and the first such read triggers this class's
     * initialization. The initializers then run in declaration order. If any StringDecoder.decode
     * call throws, initialization fails with ExceptionInInitializerError, and every later use of
     * the class fails as well.
     */
    public static final String doKey =
            StringDecoder. decode("","");
    public static final String ifKey =
            StringDecoder. decode("","");
    public static final String forKey =
            StringDecoder. decode("","");
    public static final String newKey =
            StringDecoder. decode("","");
    public static final String tryKey =
            StringDecoder.decode("","");
    public static final String caseKey =
            StringDecoder. decode("","");
    public static final String elseKey =
            StringDecoder. decode("","");
    public static final String gotoKey =
            StringDecoder. decode("","")
            ;
    public static final String thisKey =
            StringDecoder. decode("","");
    public static final String breakKey =
            StringDecoder. decode("","");
    public static final String catchKey =
            StringDecoder. decode("","");
    public static final String classKey =
            StringDecoder. decode("","");
    public static final String constKey =
            StringDecoder. decode("","");
    public static final String finalKey =
            StringDecoder. decode("","");
    public static final String superKey =
            StringDecoder. decode("","");
    public static final String throwKey =
            StringDecoder. decode("","");
    public static final String whileKey =
            StringDecoder. decode("","");
    public static final String importKey =
            StringDecoder. decode("","");
    public static final String nativeKey =
            StringDecoder. decode("","")
            ;
    public static final String publicKey =
            StringDecoder. decode("","")
            ;
    public static final String returnKey =
            StringDecoder. decode("","")
            ;
    public static final String staticKey =
            StringDecoder. decode("","")
            ;
    public static final String switchKey =
            StringDecoder. decode("","")
            ;
    public static final String throwsKey =
            StringDecoder. decode("","")
            ;
    public static final String defaultKey =
            StringDecoder. decode("","")
            ;
    public static final String extendsKey =
            StringDecoder. decode("","")
            ;
    public static final String finallyKey =
            StringDecoder. decode("","")
            ;
    public static final String packageKey =
            StringDecoder. decode("","")
            ;
    public static final String privateKey =
            StringDecoder. decode("","")
            ;
    public static final String abstractKey =
            StringDecoder. decode("","")
            ;
    public static final String continueKey =
            StringDecoder. decode("","")
            ;
    public static final String strictfpKey =
            StringDecoder. decode("","")
            ;
    public static final String volatileKey =
            StringDecoder. decode("","")
            ;
    public static final String interfaceKey =
            StringDecoder. decode("","")
            ;
    public static final String protectedKey =
            StringDecoder. decode("","")
            ;
    public static final String transientKey =
            StringDecoder. decode("","")
            ;
    public static final String implementsKey =
            StringDecoder. decode("","")
            ;
    public static final String instanceofKey =
            StringDecoder. decode("","")
            ;
    public static final String synchronizedKey =
            StringDecoder. decode("","")
            ;
    public static final String alphaKey =
            StringDecoder. decode("","");
    public static final String bravoKey =
            StringDecoder. decode("","");
    public static final String charlieKey =
            StringDecoder. decode("","");
	public static final String deltaKey =
			StringDecoder. decode("","");

	/**
	 * Returns the value that doKey received during class initialization.
	 */
	public static String getDoKey() {
		return doKey;
	}

	/** Hidden-string helper: hands back its first argument as it is. */
	public static String decode(String value, String key) {
		// The key argument is ignored, so decode(v, k) returns v for every k, including null.
		return value;
	}
}
