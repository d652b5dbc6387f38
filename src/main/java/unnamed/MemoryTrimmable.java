package unnamed;

/**
 * Adds no members of its own beyond ComponentCallbacks.
 */
public interface MemoryTrimmable extends ComponentCallbacks {
}
