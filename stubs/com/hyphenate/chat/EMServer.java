// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory IM server behind the stand-in SDK. It keeps, for every user id that has been
 * seen, the contacts, the black list, the local message store (conversations) and the events that
 * are waiting until that user is logged in, and for every group its owner, members, admins, mutes
 * and announcement. All state lives in this process and is lost when it ends.
 */
final class EMServer {
    static final EMServer INSTANCE = new EMServer();

    /** What the server and the device know about one account. */
    static final class Account {
        final String id;
        String nick;
        final Set<String> contacts = new LinkedHashSet<>();
        final Set<String> blackList = new LinkedHashSet<>();
        /** user id -> reason, for friend requests not yet answered. */
        final Map<String, String> invitationsFrom = new LinkedHashMap<>();
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        /** Events that reach this account's listeners once it is logged in. */
        final List<Runnable> pending = new ArrayList<>();
        final List<String> noPushGroups = new ArrayList<>();
        final EMPushConfigs pushConfigs = new EMPushConfigs();

        Account(String id) {
            this.id = id;
        }
    }

    static final class Group {
        final String id;
        String name = "";
        String description = "";
        String owner = "";
        String announcement = "";
        boolean memberOnly;
        boolean allMuted;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Map<String, Long> mutes = new LinkedHashMap<>();

        Group(String id) {
            this.id = id;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private int groupSeq;

    private EMServer() {}

    synchronized Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            a = new Account(id);
            accounts.put(id, a);
        }
        return a;
    }

    /**
     * The group with this id. Groups are created by the app's own back end, which this in-memory
     * server cannot see, so a group id met for the first time is taken as an existing, empty group.
     */
    synchronized Group group(String id) {
        Group g = groups.get(id);
        if (g == null) {
            g = new Group(id);
            groups.put(id, g);
        }
        return g;
    }

    synchronized Group findGroup(String id) {
        return id == null ? null : groups.get(id);
    }

    synchronized Group newGroup(String owner) {
        String id = String.valueOf(System.currentTimeMillis()) + (++groupSeq);
        Group g = group(id);
        g.owner = owner;
        g.members.add(owner);
        return g;
    }

    synchronized List<Group> groupsOf(String user) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.contains(user) || user.equals(g.owner)) out.add(g);
        }
        return out;
    }

    /**
     * Queues an event for a user: it runs on the main thread now if that user is the one logged in,
     * else when that user next logs in.
     */
    void deliver(String user, Runnable event) {
        if (user == null) return;
        String current = EMClient.getInstance().getCurrentUser();
        if (user.equals(current)) {
            post(event);
        } else {
            synchronized (this) {
                account(user).pending.add(event);
            }
        }
    }

    /** Runs the events that waited for this user; called after the user has logged in. */
    void flushPending(String user) {
        List<Runnable> events;
        synchronized (this) {
            Account a = account(user);
            events = new ArrayList<>(a.pending);
            a.pending.clear();
        }
        for (Runnable r : events) post(r);
    }

    private static Handler mainHandler;

    /** Runs on the main thread, after the caller's current work (as a server's reply would arrive). */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (EMServer.class) {
            if (mainHandler == null) mainHandler = new Handler(main);
        }
        mainHandler.post(r);
    }
}
