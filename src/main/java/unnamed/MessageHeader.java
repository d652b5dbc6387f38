/*
 * Immutable header holding a version byte, a flags byte and a body length; the no-argument form
 * sets all three to zero.
 */
package unnamed;

public final class MessageHeader {
    public final byte version;
    public final byte flags;
    public final int length;

    public MessageHeader() {
        this((byte)0, (byte)0, 0);
    }

    public MessageHeader(byte version, byte flags, int bodyLength) {
        this.version = version;
        this.flags = flags;
        this.length = bodyLength;
    }


}
