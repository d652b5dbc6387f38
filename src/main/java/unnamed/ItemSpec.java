/*
 * Marker type that adds no members to ProtoMessageOrBuilder.
 */
package unnamed;

public interface ItemSpec extends ProtoMessageOrBuilder {
}
