/*
 * Callback that receives a new state as a plain int value.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(int state);
}
