/*
 * Plain enum with three constants and no fields or methods.
 */
package unnamed;

public enum AspectForce {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
