package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Finds the message TextView of a toast view, shared by the toast classes.
 */
public final class ToastViewHelper {

    private ToastViewHelper() {
    }

    /**
     * The view itself when it is a TextView, else its child with the id android.R.id.message.
     */
    public static TextView createTextView(ToastInterface toast, View view) {
        if (view instanceof TextView) {
            if (view.getId() == View.NO_ID) {
                view.setId(android.R.id.message);
            } else if (view.getId() != android.R.id.message) {
                throw new IllegalArgumentException();
            }
            return (TextView) view;
        }
        View messageView = view.findViewById(android.R.id.message);
        if (messageView instanceof TextView) {
            return (TextView) messageView;
        }
        throw new IllegalArgumentException();
    }
}
