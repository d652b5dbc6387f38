package unnamed;

import android.view.View;

public interface ViewTapListener {

    /**
     * A callback to receive tap events.
     *
     * @param view the view on which the tap was detected
     * @param x    the x position in the view of the event
     * @param y    the y position in the view of the event
     */
    void onViewTap(View view, float x, float y);
}
