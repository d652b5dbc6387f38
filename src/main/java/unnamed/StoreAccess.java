/*
 * Declares no members; it only extends ProtoMessageOrBuilder under another type.
 */
package unnamed;

public interface StoreAccess extends ProtoMessageOrBuilder
{
}
