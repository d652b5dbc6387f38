/*
 * Handles each incoming input by casting it to ContactInput and running a ContactTask through
 * TaskRunner; contextOf exposes an action's context to such tasks.
 */
package unnamed;

import android.content.Context;

public final class ContextAction extends BaseAction {

    @Override
    public final void onHandle(ActionInput input) {
        TaskRunner.execute(new ContactTask(this, (ContactInput) input));
    }

    public static Context contextOf(ContextAction action) {
        return action.context;
    }

    public ContextAction(ActionInput actionInput) {
        super(actionInput);
    }
}
