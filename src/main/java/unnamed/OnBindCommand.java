/*
 * Command holding an app id, client id and client token, stored as named string fields after the
 * base command's own fields. read and write use the same keys in the same order, so a field added
 * to one must be added to the other.
 */
package unnamed;

public final class OnBindCommand extends BaseCommand {

    public String appId;
    public String clientId;
    public String clientToken;

    public OnBindCommand(int commandId) {
        super(commandId);
    }

    @Override
    public final void read(CommandStream inputStream) {
        // Base fields are read first, matching the order write emits them.
        super.read(inputStream);

        this.appId = inputStream.readString("app_id");
        this.clientId = inputStream.readString("client_id");
        this.clientToken = inputStream.readString("client_token");
    }

    public final String getAppId() {
        return this.appId;
    }

    @Override
    public final void write(CommandStream outputStream) {
        super.write(outputStream);

        outputStream.writeString("app_id", appId);
        outputStream.writeString("client_id", clientId);
        outputStream.writeString("client_token", clientToken);
    }

    public final String getClientToken() {
        return this.clientToken;
    }

    @Override
    public final String toString() {
        return "OnBindCommand";
    }
}
