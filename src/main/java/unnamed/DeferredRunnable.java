/*
 * Runnable that, when run, hands its callback to the service's deliver and then passes the service
 * and tag to PushManager3.release, in that order.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
  public final ResultHandler callback;
  public final String tag;
  public final PushManager3 service;

  public DeferredRunnable(PushManager3 service, ResultHandler callback, String tag) {
    this.service = service;
    this.callback = callback;
    this.tag = tag;
  }

  @Override
  public final void run() {
    this.service.deliver(this.callback);
    PushManager3.release(this.service, this.tag);
  }
}
