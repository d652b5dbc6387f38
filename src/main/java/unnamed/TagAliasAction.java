/*
 * Applies a sync payload of prefixed entries. The "ali/" and "tag/" prefixes sort each set or
 * delete entry into alias or tag lists. For each non-empty group it stores new values on the
 * PushManager3 singleton, requests a sync for the account, and queues a follow-up task on
 * TaskRunner that carries the original sequence and both lists.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加别名和标签处理
 */
public final class TagAliasAction extends BaseAction {

    public TagAliasAction(ActionInput actionInput) {
        super(actionInput);
    }

    /**
     * Both accessors return the same inherited context field.
     */
    public static Context getContext(TagAliasAction tagAliasAction) {
        return tagAliasAction.context;
    }

    public static Context getApplicationContext(TagAliasAction tagAliasAction) {
        return tagAliasAction.context;
    }

    @Override
    public final void applyTagsAndAliases(ActionInput input) {
        // Input must be a SyncPayload; any other ActionInput throws ClassCastException.
        SyncPayload syncInput = (SyncPayload)input;
        List<String> tags = syncInput.getTagsToSet();
        List<String> deletedTags = syncInput.getTagsToDelete();
        List<String> tagsToSet = new ArrayList<>();
        List<String> aliasesToSet = new ArrayList<>();
        List<String> tagsToDelete = new ArrayList<>();
        List<String> aliasesToDelete = new ArrayList<>();
        int sequence = syncInput.getSequence();
        String accountId = syncInput.getAccountId();
        // 按前缀 ali/ 和 tag/ 区分别名和标签
        if (tags != null) {
            for (String tag : tags) {
                if (tag.startsWith("ali/")) {
                    // replace strips every occurrence of the prefix, not just the leading one, and
                    // entries with neither prefix are ignored.
                    aliasesToSet.add(tag.replace("ali/", ""));
                } else if (tag.startsWith("tag/")) {
                    tagsToSet.add(tag.replace("tag/", ""));
                }
            }
        }
        if (deletedTags != null) {
            for (String tag : deletedTags) {
                if (tag.startsWith("ali/")) {
                    aliasesToDelete.add(tag.replace("ali/", ""));
                } else if (tag.startsWith("tag/")) {
                    tagsToDelete.add(tag.replace("tag/", ""));
                }
            }
        }
        if (tagsToSet.size() > 0 || tagsToDelete.size() > 0) {
            int currentSequence = sequence;
            if (tagsToSet.size() > 0) {
                PushManager3.getInstance().setTags(tagsToSet);
            }
            boolean hasTagsToDelete = tagsToDelete.size() > 0;
            if (hasTagsToDelete) {
                // When tags are being deleted, the sync is requested with sequence 10000, while
                // the callback still receives the payload's own sequence.
                currentSequence = 10000;
            }
            PushManager3.getInstance().requestSync(syncInput.getAccountId(), currentSequence);
            TaskRunner.execute(new TagAliasCallback(this, sequence, tagsToSet, tagsToDelete, accountId));
        }

        if (aliasesToSet.size() > 0 || aliasesToDelete.size() > 0) {
            if (aliasesToSet.size() > 0) {
                PushManager3.getInstance().setAliases(aliasesToSet);
            }
            // Aliases always sync with the payload's sequence, whether or not there are deletions.
            PushManager3.getInstance().requestSync(syncInput.getAccountId(), sequence);
            TaskRunner.execute(new AliasDeleteTask(this, sequence, aliasesToSet, aliasesToDelete, accountId));
        }
    }
}
