/*
 * Runnable that loads this app's own package info and passes it through the ManifestUtils steps in
 * a fixed order: prepare, verify the manifest, then check activities.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public class ManifestChecker implements Runnable {
    public final Context context;

    public ManifestChecker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Context context = this.context;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4612);
            ManifestUtils.prepare(this.context);
            ManifestUtils.verifyManifest(this.context, packageInfo);
            ManifestUtils.checkActivities(this.context, packageInfo);
        } catch (Throwable t) {
            Log.e("ManifestChecker", "", t);
        }
    }
}
