package unnamed;

import com.bumptech.glide.load.Key;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry holding entries keyed by their request, kept apart by whether
 * the entry is persistent or transient.
 */
public final class EntryRegistry {
    /**
     * Entries are split by Entry.isPersistent(), so one request can be held in both maps at once,
     * each with its own entry.
     */
    public final Map<Key, Entry<?>> transientEntries = new HashMap<>();
    public final Map<Key, Entry<?>> persistentEntries = new HashMap<>();

    /**
     * Looks up an entry in the registry by the corresponding request.
     *
     * @param request the request the entry was registered for
     * @param persist whether to look in persistent entries
     * @return either captured entry or null if none was found
     */
    public Entry<?> findEntry(Key request, boolean persist) {
        return entriesFor(persist).get(request);
    }

    /**
     * Finds the right collection of entries depending on the entry type.
     *
     * @param persist whether entry is persistent
     * @return mutable entry collection
     */
    public final Map<Key, Entry<?>> entriesFor(boolean persist) {
        // Returns the live map, so changes made by the caller change the registry.
        return persist ? persistentEntries : transientEntries;
    }

    /**
     * Provides read-only access to the transient entries of the registry mapped
     * to the corresponding requests. Intended for testing only.
     *
     * @return unmodifiable map of the transient registered entries
     */
    @VisibleForTesting
    public Map<Key, Entry<?>> getUnmodifiableEntries() {
        // The view follows later changes to transientEntries and never includes persistent
        // entries.
        return Collections.unmodifiableMap(transientEntries);
    }

    /**
     * Registers a request along with the corresponding entry.
     *
     * @param request request to register
     * @param entry   the entry for the request
     * @see #unregister(Key, Entry)
     */
    public void register(Key request, Entry<?> entry) {
        // Registering the same request again in the same map replaces the earlier entry.
        entriesFor(entry.isPersistent()).put(request, entry);
    }

    /**
     * Unregisters a request if it is still mapped to the given entry.
     *
     * @param request request to unregister
     * @param entry   the entry for the request
     * @see #register(Key, Entry)
     */
    public void unregister(Key request, Entry<?> entry) {
        final Map<Key, Entry<?>> requestToEntry = entriesFor(entry.isPersistent());
        // Removes only while the stored entry still equals the given one, so an unregister
        // arriving after a newer register keeps the newer entry.
        if (entry.equals(requestToEntry.get(request))) {
            requestToEntry.remove(request);
        }
    }
}
