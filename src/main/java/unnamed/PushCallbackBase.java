/*
 * A marker interface for push use that extends ExtensionLibrary.Callback and declares no members.
 */
package unnamed;

public interface PushCallbackBase extends ExtensionLibrary.Callback {
}
