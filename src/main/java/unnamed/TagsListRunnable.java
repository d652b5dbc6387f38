/*
 * Delivers a tag-listing result on whatever thread runs it: it calls the client's listener with
 * the client's context and the command's code, tags and info.
 */
package unnamed;

public final class TagsListRunnable implements Runnable {
    public final StickerPacket client;
    public final ListTagCommand tagData;

    public TagsListRunnable(StickerPacket client, ListTagCommand tagData) {
        this.client = client;
        this.tagData = tagData;
    }

    @Override
    public final void run() {
        StickerPacket client = this.client;
        client.listener.onListTags(StickerPacket.getContext(client), this.tagData.getCode(), this.tagData.getTags(), this.tagData.getInfo());
    }
}
