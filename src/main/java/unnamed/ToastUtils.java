package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows toasts from any thread: the toast handler makes each toast in the style given to
 * {@link #init}, and a new toast replaces the one still showing.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application application;
    private static PluginConfig style;
    private static PluginBridge toastHandler;
    private static boolean debug;

    private ToastUtils() {
    }

    public static void init(Application application, PluginConfig style) {
        ToastUtils.application = application;
        ToastUtils.style = style;
        setToastHandler(toastHandler != null ? toastHandler : new CustomToastHandler());
    }

    /**
     * In debug mode a toast shown before {@link #init} throws instead of being dropped.
     */
    public static void setDebug(boolean debug) {
        ToastUtils.debug = debug;
    }

    public static void setToastHandler(PluginBridge handler) {
        toastHandler = handler;
        if (application != null) {
            handler.initialize(application);
            handler.attachConfig(style);
        }
    }

    public static void show(int id) {
        if (!isReady()) {
            return;
        }
        try {
            show(application.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    /**
     * Empty text shows nothing. Text longer than 20 characters stays up for the long duration.
     */
    public static void show(final CharSequence text) {
        if (!isReady() || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showToast = new Runnable() {
            @Override
            public void run() {
                toastHandler.release();
                ToastInterface toast = toastHandler.createBridge(style);
                toast.setText(text);
                toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            HANDLER.post(showToast);
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    private static boolean isReady() {
        if (application == null || toastHandler == null) {
            if (debug) {
                throw new IllegalStateException();
            }
            return false;
        }
        return true;
    }
}
