package unnamed;

/**
 * Simple callback to notify listeners a result point has been found.
 */
public interface Listener {

  void onResult(com.google.zxing.ResultPoint resultPoint);
}
