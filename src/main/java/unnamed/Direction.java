/*
 * Lists three directions: forward, backward, or none.
 */
package unnamed;

public enum Direction {
    FORWARD, BACKWARD, NONE
}
