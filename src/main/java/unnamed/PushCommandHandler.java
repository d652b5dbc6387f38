/*
 * Handles a bind command: it stores the app id, app key and client token, also saves the token
 * alone when there is no app id but a token is present, then runs RegistrationCallbackTask through
 * TaskRunner.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class PushCommandHandler extends BaseAction {

    public PushCommandHandler(ActionInput c) {
        super(c);
    }

    @Override
    public final void handleCommand(ActionInput command) {
        // Throws ClassCastException if the command is not an OnBindCommand.
        OnBindCommand notifyCommand = (OnBindCommand) command;
        String content = notifyCommand.getClientToken();
        PushManager3.getInstance().saveBindInfo(notifyCommand.getAppId(), notifyCommand.getAppKey(), content);
        // Example: app id "" with token "t" saves "t"; a non-empty app id skips this step.
        if (TextUtils.isEmpty(notifyCommand.getAppId()) && !TextUtils.isEmpty(content)) {
            PushManager3.getInstance().saveToken(content);
        }
        TaskRunner.execute(new RegistrationCallbackTask(this, content, notifyCommand));
    }

    public static Context getHostContext(PushCommandHandler notifyTaskPresenter) {
        return notifyTaskPresenter.context;
    }

    public static Context getContext(PushCommandHandler notifyTaskPresenter) {
        return notifyTaskPresenter.context;
    }
}
