/*
 * Declares 48 public string constants, each computed by StringDecoder.decode when the class is
 * initialized. It extends EaseConstant so the inherited constants can also be reached through this
 * class name.
 */
package unnamed;

import com.hyphenate.easeui.EaseConstant;

/**
 * Static initializers run in textual order the first time this class is initialized, for example
 * on the first read of one of its own fields, so every decode call happens then, exactly once per
 * field. Reading an inherited EaseConstant field through this class name initializes only
 * EaseConstant, so these decode calls do not run then.
 */
public class ChatConstants extends EaseConstant{


    /**
     * Because the initializer is a method call, these are not compile-time constants: other
     * classes read them at run time rather than inlining them, and they cannot serve as switch
     * case labels or annotation values. If a decode call throws, class initialization fails with
     * ExceptionInInitializerError and later accesses raise NoClassDefFoundError. Being final, a
     * decoded value cannot be reassigned afterwards.
     */
    public static final String chatConstant01 = StringDecoder.decode("", "");
    public static final String chatConstant02 = StringDecoder.decode("", "");
    public static final String chatConstant03 = StringDecoder.decode("", "");
    public static final String chatConstant04 = StringDecoder.decode("", "");
    public static final String chatConstant05 = StringDecoder.decode("", "");
    public static final String chatConstant06 = StringDecoder.decode("", "");
    public static final String chatConstant07 = StringDecoder.decode("", "");
    public static final String chatConstant08 = StringDecoder.decode("", "");
    public static final String chatConstant09 = StringDecoder.decode("", "");
    public static final String chatConstant10 = StringDecoder.decode("", "");
    public static final String chatConstant11 = StringDecoder.decode("", "");
    public static final String chatConstant12 = StringDecoder.decode("", "");
    public static final String chatConstant13 = StringDecoder.decode("", "");
    public static final String chatConstant14 = StringDecoder.decode("", "");
    public static final String chatConstant15 = StringDecoder.decode("", "");
    public static final String chatConstant16 = StringDecoder.decode("", "");
    public static final String chatConstant17 = StringDecoder.decode("", "");
    public static final String chatConstant18 = StringDecoder.decode("", "");
    public static final String chatConstant19 = StringDecoder.decode("", "");
    public static final String chatConstant20 = StringDecoder.decode("", "");
    public static final String chatConstant21 = StringDecoder.decode("", "");
    public static final String chatConstant22 = StringDecoder.decode("", "");
    public static final String chatConstant23 = StringDecoder.decode("", "");
    public static final String chatConstant24 = StringDecoder.decode("", "");
    public static final String chatConstant25 = StringDecoder.decode("", "");
    public static final String chatConstant26 = StringDecoder.decode("", "");
    public static final String chatConstant27 = StringDecoder.decode("", "");
    public static final String chatConstant28 = StringDecoder.decode("", "");
    public static final String chatConstant29 = StringDecoder.decode("", "");
    public static final String chatConstant30 = StringDecoder.decode("", "");
    public static final String chatConstant31 = StringDecoder.decode("", "");
    public static final String chatConstant32 = StringDecoder.decode("", "");
    public static final String chatConstant33 = StringDecoder.decode("", "");
    public static final String chatConstant34 = StringDecoder.decode("", "");
    public static final String chatConstant35 = StringDecoder.decode("", "");
    public static final String chatConstant36 = StringDecoder.decode("", "");
    public static final String chatConstant37 = StringDecoder.decode("", "");
    public static final String chatConstant38 = StringDecoder.decode("", "");
    public static final String chatConstant39 = StringDecoder.decode("", "");
    public static final String chatConstant40 = StringDecoder.decode("", "");
    public static final String chatConstant41 = StringDecoder.decode("", "");
    public static final String chatConstant42 = StringDecoder.decode("", "");
    public static final String chatConstant43 = StringDecoder.decode("", "");
    public static final String chatConstant44 = StringDecoder.decode("", "");
    public static final String chatConstant45 = StringDecoder.decode("", "");
    public static final String chatConstant46 = StringDecoder.decode("", "");
    public static final String chatConstant47 = StringDecoder.decode("", "");
    public static final String chatConstant48 = StringDecoder.decode("", "");
}
