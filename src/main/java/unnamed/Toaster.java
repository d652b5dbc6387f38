package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Early start of the toast helpers with the app's toast style, so toasts work before
 * {@link ToastUtils#init} is called with the style.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void init(Context context) {
        ToastUtils.init((Application) context.getApplicationContext(), new CustomToast());
    }
}
