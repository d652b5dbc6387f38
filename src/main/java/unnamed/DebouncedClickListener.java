/*
 * Click listener that reports a click arriving within one second of the previous click through
 * onDoubleClick. It then forwards every click, double or not, to onClickAccepted.
 */
package unnamed;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final long DEBOUNCE_INTERVAL_MS = 1000L;
    /**
     * This field is static, so the window is shared by all instances. It starts at 0, so the first
     * click never counts as a double click.
     */
    public static long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        final long now = System.currentTimeMillis();

        final boolean isDoubleClick = (now - lastClickTime) < DEBOUNCE_INTERVAL_MS;

        if (isDoubleClick) {
            onDoubleClick(v);
        }

        lastClickTime = now;

        onClickAccepted(v);
    }

    public void onClickAccepted(View view) {
    }

    public abstract void onDoubleClick(View v);
}
