/*
 * A concrete BaseCache subclass that adds nothing of its own.
 */
package unnamed;

public final class FallbackCache extends BaseCache {
}
