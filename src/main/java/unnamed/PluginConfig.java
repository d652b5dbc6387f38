package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The look of a toast: its view (holding a TextView with the id android.R.id.message) and where it
 * shows.
 */
public interface PluginConfig {

    View createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();
}
