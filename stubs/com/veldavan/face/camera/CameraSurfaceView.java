// Stand-in for CameraSurfaceView of the renamed face-verify SDK (com.veldavan.face.camera, not served).
// It opens no camera: there is no camera interface, and the torch setting is only kept.
package com.veldavan.face.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import unnamed.CameraInterface;

public class CameraSurfaceView extends SurfaceView {
    public boolean sharkOpen;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInterface getCameraInterface() {
        return null;
    }

    public void setSharkOpen(boolean open) {
        this.sharkOpen = open;
    }
}
