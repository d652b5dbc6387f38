/*
 * Pairs a mutable string with an int type code; nothing enforces the three named codes.
 */
package unnamed;

public class TypedString {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public int type;
    public String value;

    public TypedString(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
