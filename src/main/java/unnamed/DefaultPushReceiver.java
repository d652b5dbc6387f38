/*
 * A concrete, final receiver that adds nothing to BasePushReceiver.
 */
package unnamed;

public final class DefaultPushReceiver extends BasePushReceiver {
}
