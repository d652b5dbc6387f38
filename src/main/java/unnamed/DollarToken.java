/*
 * A positioned token holding one character, with a check for whether that character is the dollar
 * sign.
 */
package unnamed;

public final class DollarToken extends PositionedToken {

    public static final char DOLLAR_SIGN = '$';

    public final char value;

    public DollarToken(int position, char value) {
        super(position);
        this.value = value;
    }

    public boolean isDollar() {
        return value == DOLLAR_SIGN;
    }

    public char getValue() {
        return value;
    }

}
