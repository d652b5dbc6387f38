/*
 * Adds no members of its own to ProtoMessageOrBuilder.
 */
package unnamed;

public interface ConnectionListener extends ProtoMessageOrBuilder {
}
