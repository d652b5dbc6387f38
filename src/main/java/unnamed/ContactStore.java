package unnamed;

import com.hyphenate.easeui.domain.EaseUser;
import com.telvoro.app.im.domain.RobotUser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The contacts, robots and blacklist of the logged-in IM user, kept in memory for the process
 * (as the in-memory IM is); {@link #clear()} drops them on logout.
 */
public class ContactStore {
    private static final ContactStore INSTANCE = new ContactStore();

    private final Map<String, EaseUser> contacts = new Hashtable<>();
    private final Map<String, RobotUser> robots = new Hashtable<>();
    private final List<String> blacklist = new ArrayList<>();

    public static ContactStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setBlacklist(List<String> ids) {
        blacklist.clear();
        if (ids != null) {
            blacklist.addAll(ids);
        }
    }

    public synchronized void addToBlacklist(List<String> ids) {
        for (String id : ids) {
            if (!blacklist.contains(id)) {
                blacklist.add(id);
            }
        }
    }

    public synchronized List<String> getBlacklist() {
        return new ArrayList<>(blacklist);
    }

    public synchronized void saveRobots(List<RobotUser> list) {
        for (RobotUser robot : list) {
            robots.put(robot.getUsername(), robot);
        }
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    public synchronized void saveContacts(List<EaseUser> list) {
        for (EaseUser user : list) {
            contacts.put(user.getUsername(), user);
        }
    }

    public synchronized void removeContact(String id) {
        contacts.remove(id);
    }

    public synchronized List<String> getContactIds() {
        return new ArrayList<>(contacts.keySet());
    }

    /** A copy of the contacts by user name. */
    public synchronized Map<String, EaseUser> getContacts() {
        return new Hashtable<>(contacts);
    }

    /** A copy of the robots by user name. */
    public synchronized Map<String, RobotUser> getRobots() {
        return new Hashtable<>(robots);
    }

    public synchronized void clear() {
        contacts.clear();
        robots.clear();
        blacklist.clear();
    }
}
