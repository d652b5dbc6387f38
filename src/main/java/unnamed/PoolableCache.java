package unnamed;

/**
 * Marker type that adds no members beyond those of Recyclable.
 */
public interface PoolableCache extends Recyclable {
}
