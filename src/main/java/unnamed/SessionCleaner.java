package unnamed;

/** Drops what the IM kept for the logged-out user: stored contacts, robots, blacklist and invitations. */
public class SessionCleaner {
    private static final SessionCleaner INSTANCE = new SessionCleaner();

    public static SessionCleaner getInstance() {
        return INSTANCE;
    }

    public void clear() {
        ContactStore.getInstance().clear();
        InviteMessageDao.clear();
    }
}
