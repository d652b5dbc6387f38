/*
 * Runs a tag-and-alias sync. Entries from a SyncPayload are sorted by prefix into tag and alias
 * add and remove lists, with the prefix stripped and unprefixed entries dropped. For each kind
 * with work, it calls PushManager3 on any added entries, starts a sync under the payload's sync
 * id, and hands the lists to a runnable executed by TaskRunner. Both kinds can run for one
 * payload.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TagAliasSync extends BaseAction {
    public TagAliasSync(ActionInput input) {
        super(input);
    }

    /**
     * Both static accessors return the same context field.
     */
    public static Context getContext(TagAliasSync sync) {
        return sync.context;
    }

    public static Context getApplicationContext(TagAliasSync sync) {
        return sync.context;
    }

    @Override
    public final void syncTagsAndAliases(ActionInput input) {
        // Throws ClassCastException when input is not a SyncPayload.
        SyncPayload payload = (SyncPayload) input;
        List<String> addEntries = payload.getAddEntries();
        List<String> removeEntries = payload.getRemoveEntries();
        List<String> addTags = new ArrayList<>();
        List<String> addAliases = new ArrayList<>();
        List<String> removeTags = new ArrayList<>();
        List<String> removeAliases = new ArrayList<>();
        int timeout = payload.getTimeout();
        String syncId = payload.getSyncId();
        // Entries carry an "ali/" prefix for aliases and a "tag/" prefix for tags.
        if (addEntries != null) {
            for (String entry : addEntries) {
                if (entry.startsWith("ali/")) {
                    // replace strips every occurrence of the prefix, not only the leading one, so
                    // "ali/a/ali/b" becomes "a/b".
                    addAliases.add(entry.replace("ali/", ""));
                    continue;
                }
                if (entry.startsWith("tag/")) {
                    addTags.add(entry.replace("tag/", ""));
                }
            }
        }

        if (removeEntries != null) {
            for (String entry : removeEntries) {
                if (entry.startsWith("ali/")) {
                    removeAliases.add(entry.replace("ali/", ""));
                    continue;
                }
                if (entry.startsWith("tag/")) {
                    removeTags.add(entry.replace("tag/", ""));
                }
            }
        }

        if (addTags.size() > 0 || removeTags.size() > 0) {
            if (addTags.size() > 0) {
                PushManager3.getInstance().deleteTags(addTags);
            }
            // Uses 10000 instead of the payload timeout whenever there are tags to remove.
            PushManager3.getInstance().startSync(payload.getSyncId(), removeTags.size() > 0 ? 10000 : timeout);
            TaskRunner.execute(new TagSyncRunnable(this, timeout, addTags, removeTags, syncId));
        }

        if (addAliases.size() > 0 || removeAliases.size() > 0) {
            if (addAliases.size() > 0) {
                // Only the first added alias is passed to deleteAlias.
                PushManager3.getInstance().deleteAlias(addAliases.get(0));
            }
            PushManager3.getInstance().startSync(payload.getSyncId(), timeout);
            TaskRunner.execute(new AliasSyncRunnable(this, timeout, addAliases, removeAliases, syncId));
        }
    }
}
