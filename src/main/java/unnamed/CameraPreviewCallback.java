/*
 * Receives camera preview frames and forwards one frame to the Handler given to setHandler,
 * packing the frame bytes and the camera resolution from the configuration manager into a message.
 * Each handler is used once and then cleared, so setHandler has to be called again before each
 * frame wanted.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class CameraPreviewCallback implements Camera.PreviewCallback {

    public static final String TAG = CameraPreviewCallback.class.getSimpleName();

    public final CameraConfigurationManager configManager;
    public final boolean useOneShotPreviewCallback;
    public Handler handler;
    public int messageWhat;


    public CameraPreviewCallback(CameraConfigurationManager configManager, boolean useOneShotPreviewCallback) {
        this.configManager = configManager;
        this.useOneShotPreviewCallback = useOneShotPreviewCallback;
    }


    public void setHandler(Handler handler, int messageWhat) {

        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        Point cameraResolution = configManager.getCameraResolution();

        if (!useOneShotPreviewCallback) {
            // When the one-shot flag is false, the callback unregisters itself, so a repeating
            // registration still yields one frame.
            camera.setPreviewCallback(null);
        }

        if (handler != null) {

            // arg1 and arg2 carry the resolution width and height; obj holds the raw frame bytes.
            Message message = handler.obtainMessage(messageWhat, cameraResolution.x, cameraResolution.y, data);
            message.sendToTarget();
            // Later frames are only logged until setHandler supplies a new handler.
            handler = null;
        } else {

            Log.d(TAG, "Got preview callback, but no handler for it");
        }
    }
}
