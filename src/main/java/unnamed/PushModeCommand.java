/*
 * Persistent command with id 2011 that carries a single int mode, stored in a CommandStream under
 * one key.
 */
package unnamed;

public final class PushModeCommand extends ActionInput {
    public PushModeCommand() {
        super(2011);
    }

    @Override
    public final void readFrom(CommandStream stream) {
        // A key missing from the stream leaves mode at 0.
        this.mode = stream.getInt("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    public int mode = 0;

    public final int getMode() {
        return mode;
    }

    @Override
    public final void writeTo(CommandStream stream) {
        stream.putInt("com.bbk.push.ikey.MODE_TYPE", mode);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final String toString() {
        return "PushModeCommand";
    }
}
