package unnamed;

/**
 * Callback for scale changes.
 */
public interface ScaleChangeListener2 {
    /**
     * Called on each scale change with the factor and point px, py.
     */
    void onScaleChange(float scaleFactor, float px, float py);
}
