/*
 * ActionInput command with code 2001 whose request and response handlers leave the CommandStream
 * untouched; toString returns a fixed name.
 */
package unnamed;

public final class ConnectConfigUpdateCommand extends ActionInput {

    public ConnectConfigUpdateCommand() {
        super(2001);
    }

    @Override
    public final void handleRequest(CommandStream buffer) {

    }

    @Override
    public final void handleResponse(CommandStream buffer) {

    }

    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }
}
