package unnamed;

/**
 * This class provides a mechanism for writing binary information to a byte buffer.
 */
public final class BitWriter {

    public final byte[] bits;

    /**
     * The current position in the bit stream, i.e. the index of the next bit to be written.
     */
    public int position;

    public BitWriter(int maxBitsCount) {
        // Each bit takes a whole byte holding 0 or 1, so capacity equals maxBitsCount.
        this.bits = new byte[maxBitsCount];
        position = 0;
    }

    /**
     * Write a bit to the appropriate position in the stream
     *
     * @param value The bit value
     * @param length The number of bits to be written
     */
    public void writeBits(boolean value, int length) {
        // Past capacity this throws ArrayIndexOutOfBoundsException, with position already advanced
        // by one.
        for (int i = 0; i < length; ++i) {
            setBit(position++, value);
        }
    }

    /**
     * Sets the byte at the given index.
     */
    public void setByte(int index, byte value) {
        bits[index] = value;
    }

    /**
     * Repeats the elements of the byte array each for multiplier times.
     */
    public byte[] repeat(int multiplier) {
        byte[] spreaded = new byte[bits.length * multiplier];
        for (int i = 0; i < spreaded.length; i++) {
            // With multiplier 3, {1,0} becomes {1,1,1,0,0,0}.
            int index = i / multiplier;
            spreaded[i] = bits[index];
        }
        return spreaded;
    }

    public void setBit(int position, boolean value) {
        this.bits[position] = (byte) (value ? 1 : 0);
    }
}
