/*
 * Static helpers for device location: reverse-geocoding coordinates into an address, country or
 * city, checking provider state, and running location updates. requestLocation saves the
 * LocationManager and the caller's callback in static fields and registers one shared
 * ForwardingLocationListener. That listener relays each update to whatever callback is stored at
 * that moment, and stopLocationUpdates unregisters it and clears all three fields. Because this
 * state is static, a second requestLocation replaces the earlier callback for later updates.
 * Service and provider names, the intent action, fallback results and log text all come from
 * StringDecoder.decode.
 */
package unnamed;

import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationHelper {
    /**
     * 120000 ms; isBetterLocation treats a time gap larger than this, in either direction, as
     * decisive.
     */
    public static final int TWO_MINUTES_MS = 2 * 60 * 1000;
    public static LocationCallback callback;
    public static LocationManager locationManager;
    public static ForwardingLocationListener locationListener;

    public LocationHelper() {
        // Instances are not meant to exist, since every member is static.
        throw new UnsupportedOperationException(StringDecoder.decode("", ""));
    }

    /**判断 2 个字符串是否相同, 两者均为 null 视为相同*/
    public static boolean equalsNullSafe(String str1, String str2) {
        // Two nulls compare equal; a null first argument with a non-null second gives false
        // without calling equals.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**获取详细地址*/
    public static String getAddressLine(double latitude, double longitude) {
        Address address = geocodeFirst(latitude, longitude);
        return address == null ? StringDecoder.decode("", "") : address.getAddressLine(0);
    }

    /**以新任务启动页面*/
    public static void launchActivity() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an Activity.
        App.context.startActivity(
                new Intent(StringDecoder.decode("", ""))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }

    /**请求位置更新*/
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public static boolean requestLocation(long minTime, long minDistance, LocationCallback callback) {
        // A null callback is rejected with false before any static state is touched.
        if (callback == null) {
            return false;
        }
        LocationManager locationManager =
                (LocationManager) App.context.getSystemService(StringDecoder.decode("", ""));
        LocationHelper.locationManager = locationManager;
        boolean isFirstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode("", ""));

        // Returns false only when both checked providers are disabled; the static callback is not
        // replaced in that case.
        if (!isFirstProviderEnabled && !locationManager.isProviderEnabled(StringDecoder.decode("", ""))) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return false;
        }
        LocationHelper.callback = callback;
        // With enabledOnly set to true, getBestProvider chooses among enabled providers using the
        // fine-accuracy, low-power criteria.
        String provider = locationManager.getBestProvider(createCriteria(), true);
        Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
        // The cached fix, if any, is delivered at once through onLocationAvailable, before live
        // updates arrive through onLocationChanged.
        if (lastKnownLocation != null) {
            callback.onLocationAvailable(lastKnownLocation);
        }
        // The listener is created once and reused, so repeated requests register the same
        // instance, which forwards to the latest static callback.
        if (locationListener == null) {
            locationListener = new ForwardingLocationListener();
        }
        locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);
        return true;
    }

    /**移除定位更新*/
    @RequiresPermission("android.permission.ACCESS_COARSE_LOCATION")
    public static void stopLocationUpdates() {
        // The listener and manager are both cleared, so the next requestLocation creates a fresh
        // listener.
        if (locationManager != null) {
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
                locationListener = null;
            }
            locationManager = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    public static LocationCallback getCallback() {
        return callback;
    }

    /**判断是否更好的定位*/
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }
        // A positive delta means the candidate is newer. For example, a fix 3 minutes newer
        // (180000 > 120000) wins at once, and one 3 minutes older loses at once; a null current
        // best always loses.
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES_MS;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES_MS;
        boolean isNewer = timeDelta > 0;
        if (isSignificantlyNewer) {
            return true;
        }
        if (isSignificantlyOlder) {
            return false;
        }
        // The accuracy difference in metres is truncated to int, so gaps under one metre count as
        // equal. For example, for a newer fix within two minutes, radius 50 against 30 gives a
        // delta of 20. That is less accurate but not beyond 200, so the fix wins only if both came
        // from the same provider.
        int accuracyDelta = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isFromSameProvider = equalsNullSafe(location.getProvider(), currentBestLocation.getProvider());
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**获取国家*/
    public static String getCountryName(double latitude, double longitude) {
        Address address = geocodeFirst(latitude, longitude);
        return address == null ? StringDecoder.decode("", "") : address.getCountryName();
    }

    /**返回定位提供者开启状态*/
    public static boolean isProviderEnabled() {
        LocationManager lm = (LocationManager) App.context.getSystemService(StringDecoder.decode("", ""));
        return lm.isProviderEnabled(StringDecoder.decode("", ""));
    }

    public static Address geocodeFirst(double latitude, double longitude) {
        // Asks for at most one result in the default locale; a failed lookup or an empty list
        // yields null, which the address getters turn into their decoded fallback string.
        Geocoder geocoder = new Geocoder(App.context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            return addresses != null && addresses.size() > 0 ? addresses.get(0) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**两个定位提供者中是否有一个打开*/
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) App.context.getSystemService(StringDecoder.decode("", ""));
        return lm.isProviderEnabled(StringDecoder.decode("", "")) || lm.isProviderEnabled(StringDecoder.decode("", ""));
    }

    /**获取城市*/
    public static String getLocality(double latitude, double longitude) {
        Address address = geocodeFirst(latitude, longitude);
        return address == null ? StringDecoder.decode("", "") : address.getLocality();
    }

    public interface LocationCallback {
        void onLocationAvailable(Location location);
        void onLocationChanged(Location location);
        void onStatusChanged(String provider, int status, Bundle extras);
    }

    /**
     * requestLocation registers this with the LocationManager. It reads the static callback on
     * every event, so events arriving after stopLocationUpdates cleared the callback are dropped.
     */
    public static class ForwardingLocationListener implements LocationListener {
        public ForwardingLocationListener() { }

        @Override
        public void onLocationChanged(Location location) {
            if (LocationHelper.getCallback() != null) {
                LocationHelper.getCallback().onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (LocationHelper.getCallback() != null) {
                LocationHelper.getCallback().onStatusChanged(provider, status, extras);
            }
            // Logging follows the forwarding and covers the three provider status constants; any
            // other value is forwarded but not logged.
            switch (status) {
                case LocationProvider.OUT_OF_SERVICE:
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    break;
                case LocationProvider.AVAILABLE:
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    break;
            }
        }

        /**
         * Provider on/off changes are ignored and not forwarded.
         */
        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    }
}
