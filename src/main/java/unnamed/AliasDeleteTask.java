/*
 * Holds the arguments of one alias-deletion result (an id, two keyword lists and an action id) so
 * that anything that runs a Runnable can later pass them unchanged to the action's callback.
 */
package unnamed;

import java.util.List;

public final class AliasDeleteTask implements Runnable
{
    public final int id;
    public final List expectedKeywords;
    public final List excludeKeywords;
    public final String actionId;
    public final TagAliasAction action;

    public AliasDeleteTask(TagAliasAction action, int id, List expectedKeywords, List excludeKeywords, String actionId)
    {
        this.action = action;
        this.id = id;
        this.expectedKeywords = expectedKeywords;
        this.excludeKeywords = excludeKeywords;
        this.actionId = actionId;
    }

    @Override
    public final void run()
    {
        TagAliasAction action = this.action;
        // The context is looked up through the static accessor when the task runs, not when it is
        // built.
        action.callback.onDelAlias(TagAliasAction.getApplicationContext(action), id, expectedKeywords, excludeKeywords, actionId);
    }
}
