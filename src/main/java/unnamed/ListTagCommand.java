/*
 * Command that carries a tag list and uses base command code 8. Reading and writing handle the
 * base fields first and then the list under the key "tags_list", so both sides must keep that
 * order and key.
 */
package unnamed;

import java.util.ArrayList;

public final class ListTagCommand extends BaseCommand {
    /**
     * 标签列表
     */
    public ArrayList<String> tags;

    public ListTagCommand() {
        super(8);
    }

    @Override
    public final String toString() {
        return "OnListTagCommand";
    }

    @Override
    public final void readFrom(final CommandStream reader) {
        super.readFrom(reader);
        tags = reader.readStringList("tags_list");
    }

    @Override
    public final void writeTo(final CommandStream writer) {
        super.writeTo(writer);
        writer.writeStringList("tags_list", this.tags);
    }

    public final ArrayList<String> getTags() {
        return tags;
    }

}
