package unnamed;

import com.google.zxing.common.BitArray;

/**
 * Written for Code3103Run (a renamed copy of ZXing's AI013103decoder, whose package-private
 * base AI01weightDecoder the served core does not let a subclass outside its package use):
 * only the members Code3103Run calls and overrides.
 */
public abstract class ElementBase {

    public final BitArray information;

    public ElementBase(BitArray information) {
        this.information = information;
    }

    public abstract void appendCode(StringBuilder buf, int offset);

    public abstract int adjustIndex(int index);
}
