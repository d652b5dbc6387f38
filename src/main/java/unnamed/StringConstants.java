/*
 * Holds eight string constants, each computed once by StringDecoder.decode during class
 * initialisation. A failure in decode therefore appears as an initialisation error on first use of
 * the class.
 */
package unnamed;

/**
 * 类加载时解码的字符串常量
 */
public class StringConstants {
    public static final String value1 = StringDecoder.decode("", "");
    public static final String value2 = StringDecoder.decode("", "");
    public static final String value3 = StringDecoder.decode("", "");
    public static final String value4 = StringDecoder.decode("", "");
    public static final String value5 = StringDecoder.decode("", "");
    public static final String value6 = StringDecoder.decode("", "");
    public static final String value7 = StringDecoder.decode("", "");
    public static final String value8 = StringDecoder.decode("", "");
}
