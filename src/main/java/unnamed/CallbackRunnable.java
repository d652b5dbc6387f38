/*
 * A Runnable that hands its stored Loader to Loader.dispatchCallback when it runs.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
  public final Loader cb;

  public CallbackRunnable(Loader cb) {
    this.cb = cb;
  }

  @Override
  public void run() {
    Loader.dispatchCallback(cb);
  }
}
