/*
 * Marker interface that adds no members to ExtensionLibrary.Listener.
 */
package unnamed;

public interface ResultListener extends ExtensionLibrary.Listener {
}
