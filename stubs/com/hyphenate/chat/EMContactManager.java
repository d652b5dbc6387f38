// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts (friends) and the black list of the logged-in user, held by the in-memory server.
 * A friend request reaches the other user's contact listener (now, or when that user logs in);
 * accepting makes both users contacts of each other.
 */
public class EMContactManager {
    private volatile EMContactListener listener;

    EMContactManager() {}

    public void setContactListener(EMContactListener listener) {
        // Only one listener is held here, so a second call replaces the first and only the latest
        // one hears events, unlike the SDK, which adds each listener it is given to a list.
        this.listener = listener;
    }

    public void removeContactListener(EMContactListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    private void tell(String user, Event event) {
        EMServer.INSTANCE.deliver(user, () -> {
            EMContactListener l = listener;
            if (l != null) event.call(l);
        });
    }

    private interface Event {
        void call(EMContactListener l);
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        String user = EMClient.getInstance().requireLogin();
        synchronized (EMServer.INSTANCE) {
            return new ArrayList<>(EMServer.INSTANCE.account(user).contacts);
        }
    }

    /** This in-memory IM has one device per account, so there are none. */
    public List<String> getSelfIdsOnOtherPlatform() throws HyphenateException {
        EMClient.getInstance().requireLogin();
        return new ArrayList<>();
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        String user = EMClient.getInstance().requireLogin();
        synchronized (EMServer.INSTANCE) {
            return new ArrayList<>(EMServer.INSTANCE.account(user).blackList);
        }
    }

    public void addContact(String username, String reason) throws HyphenateException {
        final String user = EMClient.getInstance().requireLogin();
        if (username == null || username.isEmpty() || username.equals(user)) {
            throw new HyphenateException(EMError.CONTACT_ADD_FAILED, "cannot add this user");
        }
        synchronized (EMServer.INSTANCE) {
            EMServer.INSTANCE.account(username).invitationsFrom.put(user, reason == null ? "" : reason);
        }
        tell(username, l -> l.onContactInvited(user, reason));
    }

    public void acceptInvitation(String username) throws HyphenateException {
        final String user = EMClient.getInstance().requireLogin();
        synchronized (EMServer.INSTANCE) {
            EMServer.Account me = EMServer.INSTANCE.account(user);
            if (me.invitationsFrom.remove(username) == null) {
                throw new HyphenateException(EMError.INVALID_PARAM, "no request from this user");
            }
            me.contacts.add(username);
            EMServer.INSTANCE.account(username).contacts.add(user);
        }
        tell(username, l -> l.onFriendRequestAccepted(user));
        tell(username, l -> l.onContactAdded(user));
        tell(user, l -> l.onContactAdded(username));
    }

    public void declineInvitation(String username) throws HyphenateException {
        final String user = EMClient.getInstance().requireLogin();
        synchronized (EMServer.INSTANCE) {
            if (EMServer.INSTANCE.account(user).invitationsFrom.remove(username) == null) {
                throw new HyphenateException(EMError.INVALID_PARAM, "no request from this user");
            }
        }
        tell(username, l -> l.onFriendRequestDeclined(user));
    }

    public void deleteContact(String username) throws HyphenateException {
        final String user = EMClient.getInstance().requireLogin();
        synchronized (EMServer.INSTANCE) {
            EMServer.INSTANCE.account(user).contacts.remove(username);
            EMServer.INSTANCE.account(username).contacts.remove(user);
        }
        tell(username, l -> l.onContactDeleted(user));
        tell(user, l -> l.onContactDeleted(username));
    }
}
