/*
 * Single-method contract returning an mo for a given y51, or null.
 */
package unnamed

public interface HandleProvider {
    public fun createHandle(scope: y51): mo?
}
