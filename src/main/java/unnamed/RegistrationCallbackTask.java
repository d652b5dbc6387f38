/*
 * Runnable that passes a registration outcome to a handler's callback.
 */
package unnamed;

import android.text.TextUtils;

/**
 * A simple callback dispatcher task to notify the {@link PushCommandHandler#callback}.
 */
public final class RegistrationCallbackTask implements Runnable {
    public final PushCommandHandler receiver;

    public final String regId;
    public final OnBindCommand state;

    public RegistrationCallbackTask(PushCommandHandler receiver, String regId, OnBindCommand state) {
        this.receiver = receiver;
        this.regId = regId;
        this.state = state;
    }

    @Override
    public final void run() {
        // The ID callback is skipped when regId is null or empty, but onBind still always runs,
        // with the client and app IDs from state.
        if (!TextUtils.isEmpty(regId)) {
            receiver.callback.onReceiveRegId(PushCommandHandler.getContext(receiver), regId);
        }
        receiver.callback.onBind(PushCommandHandler.getHostContext(receiver), state.getClientId(), state.getAppId());
    }
}
