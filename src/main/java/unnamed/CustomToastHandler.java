package unnamed;

import android.app.Application;
import android.os.Build;

/**
 * Makes the app's toasts as system toasts with the style's view; on Android 7.1 the toast that
 * guards against a BadTokenException. Keeps the last toast so that a new one replaces it.
 */
public class CustomToastHandler implements PluginBridge {

    private Application application;
    private PluginConfig config;
    private ToastInterface lastToast;

    @Override
    public void initialize(Application application) {
        this.application = application;
    }

    @Override
    public void attachConfig(PluginConfig config) {
        this.config = config;
    }

    @Override
    public ToastInterface createBridge(PluginConfig config) {
        PluginConfig style = config != null ? config : this.config;
        BaseToast toast = Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                ? new SafeToast(application) : new BaseToast(application);
        toast.setView(style.createView(application));
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        lastToast = toast;
        return toast;
    }

    @Override
    public void release() {
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
    }
}
