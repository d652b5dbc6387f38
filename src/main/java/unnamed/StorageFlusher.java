/*
 * Releases the Loader instance obtained for the given context.
 */
package unnamed;

import android.content.Context;

public class StorageFlusher {

    public static void flush(final Context context) {
        Loader.getInstance(context).release();
    }
}
