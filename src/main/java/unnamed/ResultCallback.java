/*
 * A Callbacks.Listener that declares no members of its own.
 */
package unnamed;

public interface ResultCallback extends Callbacks.Listener {}
