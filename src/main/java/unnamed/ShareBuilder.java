package unnamed;

/** Room command 10005: who the sender is (id, nickname, avatar, sex), sent on joining a room. */
public class ShareBuilder extends RoomCommand {
    public static final int TYPE = 10005;

    public ShareBuilder(Details details) {
        super(TYPE, details);
    }

    public static ShareBuilder parse(String content) {
        ShareBuilder builder = new ShareBuilder(null);
        read(builder, content);
        return builder;
    }
}
