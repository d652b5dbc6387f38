/*
 * Every default method finds the page's StatusLayout through findStatusLayout and returns quietly
 * when it is null. showEmpty, showError and showRetry all route to showLayout with no icon, so
 * they differ only in hint and retry listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.telvoro.common.widget.StatusLayout;

/**
 * Shows the loading, empty, error and retry hints of a page's StatusLayout.
 */
public interface StatusAction {

    StatusLayout findStatusLayout();

    default void showLoading() {
        StatusLayout layout = findStatusLayout();
        if (layout == null) {
            return;
        }
        layout.show();
        // Icon, hint and retry listener are reset so that a previous error's leftovers don't show
        // in the loading state.
        layout.setIcon(null);
        layout.setHint("");
        layout.setOnRetryListener(null);
    }

    default void showComplete() {
        StatusLayout layout = findStatusLayout();
        // Hiding only when shown keeps repeated completion calls harmless.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    default void showEmpty() {
        showEmpty(null);
    }

    default void showEmpty(CharSequence hint) {
        showLayout(null, hint, null);
    }

    default void showError(CharSequence hint, StatusLayout.OnRetryListener listener) {
        showLayout(null, hint, listener);
    }

    default void showRetry(CharSequence hint, StatusLayout.OnRetryListener listener) {
        showLayout(null, hint, listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = findStatusLayout();
        if (layout == null) {
            return;
        }
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        // A null listener removes any earlier retry action.
        layout.setOnRetryListener(listener);
    }
}
