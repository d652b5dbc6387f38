/*
 * Names TypedCallback bound to MessageData, so implementers need no type argument.
 */
package unnamed;

public interface MessageCallback extends TypedCallback<MessageData> {
}
