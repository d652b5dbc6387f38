/*
 * Any class that implements this interface gets hideKeyboard, which asks the input method service
 * to hide the keyboard for the given view's window.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public interface KeyboardAction {

    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Flags 0 hide the keyboard even when it was opened explicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
