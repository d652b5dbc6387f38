/*
 * Toast subclass that, on its first show, swaps the Handler inside Toast's private mTN object for
 * a SafeHandler wrapping the original, then shows normally. patched is set before the reflection,
 * so each instance tries only once even if the lookup fails.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

@TargetApi(19)
public class SafeToast extends BaseToast {

    public boolean patched;

    public SafeToast(Application application) {
        super(application);
    }




    // Wraps the handler of the toast's TN object once
    public final void patchHandler() {
        if (patched)
            return;
        patched = true;

        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(this);

            Field handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler oldHandler = (Handler) handlerField.get(tn);
            // If the handler is already wrapped, it is left as is, avoiding a SafeHandler inside
            // another.
            if (oldHandler instanceof SafeHandler) {
                return;
            }

            handlerField.set(tn, new SafeHandler(oldHandler));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        patchHandler();
        super.show();
    }
}
