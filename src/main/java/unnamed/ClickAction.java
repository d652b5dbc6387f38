/*
 * Lets a screen register itself, or any other listener, as the click handler of several views at
 * once. The views are either looked up through findViewById or passed directly. Ids that find no
 * view are skipped, and so are null views.
 */
package unnamed;

import android.view.View;

/**
 * Binds click listeners to views found by id, or to views themselves.
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    default void setOnClickListener(int... ids) {
        setOnClickListener(this, ids);
    }

    default void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    default void onClick(View view) {
        // Default: nothing
    }
}
