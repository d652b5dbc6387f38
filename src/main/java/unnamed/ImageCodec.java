/*
 * Marker interface that adds no members to ProtoMessageOrBuilder.
 */
package unnamed;

public interface ImageCodec extends ProtoMessageOrBuilder {
}
