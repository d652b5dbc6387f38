package unnamed;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The invitations and applications of the logged-in user, with their unread count. Held in
 * memory for the process (as the in-memory IM is); {@link #clear()} drops them on logout.
 */
public class InviteMessageDao {
    /** Column of {@link #updateInvite}'s values that holds the event type's ordinal. */
    public static final String COLUMN_NAME_STATUS = StringDecoder.decode("", "");

    private static final List<InviteMessage> INVITES = new ArrayList<>();
    private static int nextId = 1;
    private static int unreadCount;

    public InviteMessageDao(Context context) {
    }

    /** Stores the invitation and returns the id given to it. */
    public Integer saveInvite(InviteMessage message) {
        synchronized (INVITES) {
            message.setId(nextId++);
            INVITES.add(message);
            return message.getId();
        }
    }

    public void updateInvite(int id, ContentValues values) {
        Integer status = values.getAsInteger(COLUMN_NAME_STATUS);
        if (status == null) {
            return;
        }
        synchronized (INVITES) {
            for (InviteMessage invite : INVITES) {
                if (invite.getId() == id) {
                    invite.setEventType(InviteMessage.InviteEventType.values()[status]);
                }
            }
        }
    }

    /** All stored invitations, newest first. */
    public List<InviteMessage> getAllInvites() {
        synchronized (INVITES) {
            List<InviteMessage> list = new ArrayList<>(INVITES);
            java.util.Collections.reverse(list);
            return list;
        }
    }

    /** Deletes the invitations that came from this user or group. */
    public void deleteInvite(String from) {
        synchronized (INVITES) {
            Iterator<InviteMessage> it = INVITES.iterator();
            while (it.hasNext()) {
                if (from != null && from.equals(it.next().getFrom())) {
                    it.remove();
                }
            }
        }
    }

    /** Deletes the invitations of a conversation (its user or group id). */
    public void deleteMessage(String conversationId) {
        synchronized (INVITES) {
            Iterator<InviteMessage> it = INVITES.iterator();
            while (it.hasNext()) {
                InviteMessage invite = it.next();
                if (conversationId != null && (conversationId.equals(invite.getFrom()) || conversationId.equals(invite.getGroupId()))) {
                    it.remove();
                }
            }
        }
    }

    public void deleteInvitesByGroup(String groupId) {
        synchronized (INVITES) {
            Iterator<InviteMessage> it = INVITES.iterator();
            while (it.hasNext()) {
                if (groupId != null && groupId.equals(it.next().getGroupId())) {
                    it.remove();
                }
            }
        }
    }

    /** The application of this user to this group was handled (on another device): it is no longer pending. */
    public void updateApplyState(String groupId, String applicant) {
        synchronized (INVITES) {
            Iterator<InviteMessage> it = INVITES.iterator();
            while (it.hasNext()) {
                InviteMessage invite = it.next();
                if (invite.getEventType() == InviteMessage.InviteEventType.BEAPPLYED
                        && groupId != null && groupId.equals(invite.getGroupId())
                        && applicant != null && applicant.equals(invite.getFrom())) {
                    it.remove();
                }
            }
        }
    }

    public void addUnreadCount(int count) {
        synchronized (INVITES) {
            unreadCount += count;
        }
    }

    /** Drops every invitation and the unread count. */
    public static void clear() {
        synchronized (INVITES) {
            INVITES.clear();
            unreadCount = 0;
        }
    }
}
