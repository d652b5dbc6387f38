/*
 * Handles a bind-result action by reporting its result code and content to PushManager3, then
 * passing the command to a BindResultTask run on TaskRunner.
 */
package unnamed;

import android.content.Context;

public final class ContextEventHandler extends BaseAction {

    public ContextEventHandler(ActionInput actionInput) {
        super(actionInput);
    }

    @Override
    public final void handleEvent(ActionInput actionInput) {
        // The cast throws ClassCastException if any other ActionInput subtype reaches this
        // handler.
        final OnBindCommand onBindCommand = (OnBindCommand) actionInput;
        PushManager3.getInstance().onBindResult(onBindCommand.getResultCode(), onBindCommand.getContent());

        TaskRunner.execute(new BindResultTask(this, onBindCommand));
    }

    public static Context getContext(final ContextEventHandler contextEventHandler) {
        return contextEventHandler.context;
    }
}
