/*
 * A request that carries a list of tags; the boolean picks request code 2004 or 2005 for the base
 * request.
 */
package unnamed;

import java.util.ArrayList;

public final class TagCommand extends TaskRequest {
    public ArrayList<String> tags;

    @Override
    public final void read(CommandStream cmd) {
        // Base fields are read first and written first, keeping both directions in the same order.
        super.read(cmd);
        this.tags = cmd.readStringList("tags");
    }

    @Override
    public final void write(CommandStream cmd) {
        super.write(cmd);
        cmd.writeStringList("tags", this.tags);
    }

    public TagCommand(boolean z, String str, ArrayList<String> arr) {
        super(z ? 2004 : 2005, str);
        this.tags = arr;
    }

    @Override
    public final String toString() {
        return "TagCommand";
    }
}
