/*
 * Adds no members of its own beyond ProtoMessageOrBuilder.
 */
package unnamed;

public interface ByteReadable extends ProtoMessageOrBuilder {
}
