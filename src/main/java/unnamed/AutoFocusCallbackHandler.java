/*
 * Sends a camera auto-focus result to a registered Handler as a message delivered after 1500 ms.
 * setHandler must be called again before each focus attempt, because delivering a message clears
 * the handler.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {
    public static final String TAG = AutoFocusCallbackHandler.class.getSimpleName();
    public static final long DELAY_MILLIS = 1500L;
    public Handler autoFocusHandler;
    public int autoFocusMessage;

    public void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if(this.autoFocusHandler != null) {
            Message message = this.autoFocusHandler.obtainMessage(this.autoFocusMessage, Boolean.valueOf(success));
            this.autoFocusHandler.sendMessageDelayed(message, 1500L);
            // Clearing the handler means each registration delivers at most one message. Later
            // callbacks are only logged.
            this.autoFocusHandler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }

    }
}
