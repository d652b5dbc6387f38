package unnamed;

/**
 * Room command 10007: a mic-seat request about the seat of user label: count is the action
 * (0 apply, 1 agreed, 2 refused); details is who sends it.
 */
public class TypedShareRequest extends RoomCommand {
    public static final int TYPE = 10007;

    public TypedShareRequest(Details details) {
        super(TYPE, details);
    }

    /** The user whose seat the request is about. */
    public String getUserId() {
        return label;
    }

    public int getAction() {
        return count;
    }

    public static TypedShareRequest parse(String content) {
        TypedShareRequest request = new TypedShareRequest(null);
        read(request, content);
        return request;
    }
}
