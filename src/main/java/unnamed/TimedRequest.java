package unnamed;

/** Room command 10000: a chat message (label) from the sender in details. */
public class TimedRequest extends RoomCommand {
    public static final int TYPE = 10000;

    public TimedRequest(Details details) {
        super(TYPE, details);
    }

    public static TimedRequest fromJson2(String content) {
        TimedRequest request = new TimedRequest(null);
        read(request, content);
        return request;
    }
}
