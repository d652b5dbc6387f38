/*
 * A plain record with a getter and a setter for each field and no logic of its own. eventType
 * holds one of the InviteEventType constants.
 */
package unnamed;

/** A contact or group invitation / application / multi-device event kept by {@link InviteMessageDao}. */
public class InviteMessage {

    /**
     * Thirty constants: six without a prefix, then twenty-four starting with MULTI_DEVICE_.
     * Declaration order sets each constant's ordinal(), so reordering them changes ordinal() and
     * compareTo results.
     */
    public enum InviteEventType {
        BEINVITEED,
        BEAGREED,
        BEAPPLYED,
        GROUPINVITATION,
        GROUPINVITATION_ACCEPTED,
        GROUPINVITATION_DECLINED,
        MULTI_DEVICE_CONTACT_ACCEPT,
        MULTI_DEVICE_CONTACT_DECLINE,
        MULTI_DEVICE_CONTACT_BAN,
        MULTI_DEVICE_CONTACT_ALLOW,
        MULTI_DEVICE_GROUP_CREATE,
        MULTI_DEVICE_GROUP_DESTROY,
        MULTI_DEVICE_GROUP_JOIN,
        MULTI_DEVICE_GROUP_LEAVE,
        MULTI_DEVICE_GROUP_APPLY,
        MULTI_DEVICE_GROUP_APPLY_ACCEPT,
        MULTI_DEVICE_GROUP_APPLY_DECLINE,
        MULTI_DEVICE_GROUP_INVITE,
        MULTI_DEVICE_GROUP_INVITE_ACCEPT,
        MULTI_DEVICE_GROUP_INVITE_DECLINE,
        MULTI_DEVICE_GROUP_KICK,
        MULTI_DEVICE_GROUP_BAN,
        MULTI_DEVICE_GROUP_ALLOW,
        MULTI_DEVICE_GROUP_BLOCK,
        MULTI_DEVICE_GROUP_UNBLOCK,
        MULTI_DEVICE_GROUP_ASSIGN_OWNER,
        MULTI_DEVICE_GROUP_ADD_ADMIN,
        MULTI_DEVICE_GROUP_REMOVE_ADMIN,
        MULTI_DEVICE_GROUP_ADD_MUTE,
        MULTI_DEVICE_GROUP_REMOVE_MUTE
    }

    /**
     * id is a plain int, so it reads 0 until setId is called; time likewise reads 0 until set.
     */
    private int id;
    private String from;
    private long time;
    private String reason;
    /**
     * eventType is null until set, and a Java switch on a null enum throws NullPointerException,
     * so callers must handle that case.
     */
    private InviteEventType eventType;
    private String groupId;
    private String groupName;
    private String inviter;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public InviteEventType getEventType() { return eventType; }
    public void setEventType(InviteEventType eventType) { this.eventType = eventType; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getInviter() { return inviter; }
    public void setInviter(String inviter) { this.inviter = inviter; }
}
