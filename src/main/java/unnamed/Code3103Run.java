/*
 * Fixed element that always writes the literal code "(3103)" to the buffer, ignoring the offset,
 * and leaves the index it is given unchanged.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public final class Code3103Run extends ElementBase {
    public Code3103Run(BitArray information) {
        super(information);
    }

    @Override
    public void appendCode(StringBuilder buf, int offset) {
        buf.append("(3103)");
    }

    @Override
    public int adjustIndex(int index) {
        return index;
    }
}
