/*
 * A command with code 101 that carries no payload, so reading and writing it do nothing.
 */
package unnamed;

public final class InitCommand extends ActionInput {

    public InitCommand() {
        super(101);
    }

    @Override
    public final void write(CommandStream commandStream) {
    }

    @Override
    public final void read(CommandStream commandStream) {
    }

    @Override
    public final String toString() {
        return "InitCommand";
    }
}
