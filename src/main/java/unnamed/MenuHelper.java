/*
 * Provides static menu-creation and menu-preparation hooks that take a MenuProvider and a Menu and
 * do nothing with either.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuHelper {

    // Intentionally a no-op.
    public static void createMenu(final MenuProvider provider, @NonNull final Menu menu) {
    }

    // Intentionally a no-op.
    public static void prepareMenu(final MenuProvider provider, @NonNull final Menu menu) {
    }
}
