/*
 * Lifecycle and component callbacks whose handlers are empty, except that onLowMemory forwards to
 * onTrimMemory with a fixed level.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class LowMemoryListener
		implements ActivityLifecycle, ComponentCallbacks2 {

	@Override
	public void onActivityAttached(Activity activity) {
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
	}

	@Override
	public void onLowMemory() {
		onTrimMemory(20);
	}

	@Override
	public void onTrimMemory(int level) {
	}

}
