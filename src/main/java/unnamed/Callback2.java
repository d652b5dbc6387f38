/*
 * Declares a single callback, onUpdate, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback2 {
    void onUpdate();
}
