package unnamed;

/**
 * Reports the new minimum and maximum, and whether an event caused the change.
 */
public interface RangeChangeListener {
    /** Notifies that range has changed. */
    void onRangeChanged(long minimumValue, long maximumValue, boolean isFromEvent);
}
