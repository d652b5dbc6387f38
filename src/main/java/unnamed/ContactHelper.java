/*
 * Forwards every contact, blacklist and robot operation to the ContactStore singleton and keeps no
 * state of its own. Each method fetches ContactStore.getInstance() on every call and returns the
 * store's result directly, so data ownership, persistence and duplicate handling are decided by
 * the store. Any number of helper instances therefore see the same data.
 */
package unnamed;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

public class ContactHelper {
    /**
     * These constants are computed once, when the class is loaded, through StringDecoder.decode.
     */
    public static final String DECODED_VALUE_1 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_2 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_3 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_4 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_5 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_6 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_7 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_8 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_9 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_10 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_11 = StringDecoder.decode("", "");
    public static final String DECODED_VALUE_12 = StringDecoder.decode("", "");

    /**
     * The context is ignored, because all state lives in the shared store.
     */
    public ContactHelper(Context context) {

    }

    /**
     * Passes the whole list through; whether existing entries survive is decided by the store,
     * unlike addToBlacklist, which is a separate store call.
     */
    public void setBlacklist(List<String> ids) {
        ContactStore.getInstance().setBlacklist(ids);
    }

    public void removeContact(String id) {
        ContactStore.getInstance().removeContact(id);
    }

    public void addToBlacklist(List<String> ids) {
        ContactStore.getInstance().addToBlacklist(ids);
    }

    public List<String> getBlacklist() {
        return ContactStore.getInstance().getBlacklist();
    }

    public void saveRobots(List<com.telvoro.app.im.domain.RobotUser> robots) {
        ContactStore.getInstance().saveRobots(robots);
    }

    public void saveContact(EaseUser user) {
        ContactStore.getInstance().saveContact(user);
    }

    public void saveContacts(List<EaseUser> contacts) {
        ContactStore.getInstance().saveContacts(contacts);
    }

    /**
     * Both getters return whatever the store hands back, so callers should not assume a private
     * copy.
     */
    public List<String> getContactIds() {
        return ContactStore.getInstance().getContactIds();
    }

    public Map<String, EaseUser> getContacts() {
        return ContactStore.getInstance().getContacts();
    }

    public Map<String, com.telvoro.app.im.domain.RobotUser> getRobots() {
        return ContactStore.getInstance().getRobots();
    }
}
