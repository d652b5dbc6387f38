// Stand-in for the push SDK's command result (its class under the name the code gives it); no
// push service runs here, so none is ever made.
package unnamed;

public class PushResult {
}
