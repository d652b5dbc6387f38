/*
 * Turns each state change into a result: onStateChanged wraps the state code in a new Result and
 * passes it to resultCallback.onResult.
 */
package unnamed;

public final class StateCallbackAdapter implements StateChangeListener {
  
  public final ClientRequests session;
  public final ValueProvider resultCallback;

  public StateCallbackAdapter( final ClientRequests session, final ValueProvider resultCallback ) {
    super();
    this.session = session;
    this.resultCallback = resultCallback;
  }

  @Override
  public final void onStateChanged(final int state) {
    this.resultCallback.onResult(new Result(state, ""));
  }
}
