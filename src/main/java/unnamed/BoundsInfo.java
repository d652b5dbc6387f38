/*
 * Immutable holder of an offset, length, padding and count, with total computed once as length
 * plus padding.
 */
package unnamed;

public final class BoundsInfo {
    public final int offset;
    public final int total;
    public final int length;
    public final int count;
    public final int padding;

    /**
     * Arguments come in the order offset, length, padding, count, which is not the field order.
     * For example, length 10 and padding 2 give total 12.
     */
    public BoundsInfo(int offset, int length, int padding, int count) {
        this.offset = offset;
        this.count = count;
        this.length = length;
        this.padding = padding;
        this.total = length + padding;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getPadding() {
        return padding;
    }

    public int getLength() {
        return length;
    }
}
