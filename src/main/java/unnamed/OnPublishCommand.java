/*
 * A command of type 6 that adds no state of its own. Saving and restoring go entirely through
 * BaseCommand, and toString gives a fixed name.
 */
package unnamed;

public final class OnPublishCommand extends BaseCommand {
    public OnPublishCommand() {
        super(6);
    }

    @Override
    public final void onSave(CommandBundle bundle) {
        super.onSave(bundle);
    }

    @Override
    public final void onRestore(CommandBundle bundle) {
        super.onRestore(bundle);
    }

    @Override
    public final String toString() {
        return "OnPublishCommand";
    }

}
