/*
 * Forwards each message to a wrapped Handler, printing and swallowing BadTokenException and
 * IllegalStateException so they do not propagate out of message handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public final class SafeHandler extends Handler {
    public final Handler del;

    public SafeHandler(Handler del) {
        this.del = del;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Calls handleMessage directly, not dispatchMessage, so the wrapped handler's Callback
            // and any Message callback are bypassed.
            del.handleMessage(msg);
        } catch (WindowManager.BadTokenException | IllegalStateException throwable) {
            throwable.printStackTrace();
        }
    }
}
