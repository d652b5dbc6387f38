/*
 * Final, empty subclass that adds nothing to BaseTask.
 */
package unnamed;

public final class DefaultTask extends BaseTask {
}
