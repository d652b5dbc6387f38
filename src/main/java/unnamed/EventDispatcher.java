/*
 * Implements MessageHandler for one Android Context: the name comes from ContextInfo for that
 * context, and dispatch forwards each event unchanged to that context's PushManager.
 */
package unnamed;

import android.content.Context;

public class EventDispatcher implements MessageHandler {
    public Context context;

    public EventDispatcher(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return ContextInfo.from(context).getName();
    }

    @Override
    public void dispatch(Callback3 event, MessageType callback, Payload type) {
        PushManager.getInstance(context).dispatch(event, callback, type);
    }
}
