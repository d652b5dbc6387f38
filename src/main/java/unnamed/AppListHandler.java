/*
 * Passes every list given to onAppsChanged straight to AppListStore.update, together with the
 * inherited context field.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AppListHandler extends AppListWatcher {

    public AppListHandler(final Context c) {
        super(c);
    }

    @Override
    public void onAppsChanged(final List<String> list) {
        AppListStore.update(context, list);
    }
}
