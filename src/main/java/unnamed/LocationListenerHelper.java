/*
 * Static helpers that feed location data to a LocationListenerCompat. Only the batch dispatch
 * method has a body, and no state is kept between calls.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerHelper {

	/**
	 * Delivers each location in list order, one onLocationChanged call per element, so an empty
	 * list makes no calls.
	 */
	public static void dispatchLocations(LocationListenerCompat listener, @NonNull List<Location> locations) {
		// The size is read once before looping, so the list must not shrink while listeners run.
		for (int i = 0, count = locations.size(); i < count; ++i) {
			listener.onLocationChanged(locations.get(i));
		}
	}
	
    /**
     * Does nothing.
     */
    public static void notifyProviderStatus(LocationListenerCompat listener, @NonNull String provider, int status, @Nullable Bundle extras) {
    }

    /**
     * Does nothing.
     */
    public static void notifyProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    /**
     * Does nothing.
     */
    public static void notifyProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    /**
     * Does nothing.
     */
    public static void notifyStatusChanged(LocationListenerCompat listener, int status) {
    }
}
