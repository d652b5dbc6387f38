/*
 * Rescales the app's dimension units by overwriting DisplayMetrics.xdpi, and converts between
 * those units and pixels with one unit equal to xdpi / 72 pixels. The adapt methods work out an
 * xdpi that stretches a design width or height across the real screen. setXdpi writes that value
 * into the given Resources, into the application's Resources from Utils.getApp(), and into every
 * DisplayMetrics field found by reflection on the Resources class hierarchy. The static
 * metricsFields list is filled by the first cacheMetricsFields call and reused after that.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DensityUtils2 {

    /**
     * Null until the first cacheMetricsFields call, then never rescanned, so it holds the fields
     * of whichever Resources class was passed on that first call.
     */
    public static List<Field> metricsFields;

    /**
     * Always throws, so no instance of this final class can be created and only the static members
     * are usable.
     */
    public DensityUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Rounds half up for positive input: after adaptWidth on a 1080 px wide screen with
     * designWidth 360, xdpi is 216, and 10 units give 10 * 216 / 72 + 0.5 = 30.5, truncated to 30.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics metrics = com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics();
        float xdpi = metrics.xdpi;
        return (int) (dp * xdpi / 72.0F + 0.5);
    }

    /**
     * Inverse of dpToPx with the same rounding: with xdpi 216, 30 px gives 30 * 72 / 216 + 0.5 =
     * 10.5, truncated to 10.
     */
    public static int pxToDp(float px) {
        DisplayMetrics metrics = com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics();
        float xdpi = metrics.xdpi;
        return (int) (px * 72.0F / xdpi + 0.5);
    }

    /**
     * Any failure, including a value that is not a DisplayMetrics and so fails the cast, yields
     * null instead of an exception, which lets the scan skip that field.
     */
    public static DisplayMetrics getMetrics(Resources resources, Field field) {
        try {
            return (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On the first call it scans and writes xdpi straight into each field it finds. On later calls
     * it only rewrites the cached fields through setXdpiToFields.
     */
    public static void cacheMetricsFields(Resources r, float xdpi) {

        if (metricsFields == null) {
            metricsFields = new ArrayList<>();

            // Collect every DisplayMetrics field of the Resources class hierarchy once
            Class<?> superclass = r.getClass();
            Field[] fields = superclass.getDeclaredFields();

            // Stops at the first class in the chain that declares no fields, or after Object,
            // whose superclass is null.
            while (fields != null && fields.length > 0) {
                for (Field field : fields)
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        // Declared fields include non-public ones. Without this, reading them
                        // throws IllegalAccessException, which getMetrics turns into null.
                        field.setAccessible(true);
                        DisplayMetrics metrics = getMetrics(r, field);
                        // A field that holds null during this scan is not cached, so later calls
                        // never update it.
                        if (metrics != null) {
                            metricsFields.add(field);
                            metrics.xdpi = xdpi;
                        }
                    }
                superclass = superclass.getSuperclass();
                if (superclass == null) break;
                fields = superclass.getDeclaredFields();
            }
        } else {
            setXdpiToFields(r, xdpi);
        }
    }

    /**
     * Requires metricsFields to be non-null, or the loop throws NullPointerException;
     * cacheMetricsFields only calls it from its else branch. A failing read is printed and the
     * remaining fields are still written.
     */
    public static void setXdpiToFields(Resources r, float xdpi) {
        for (Field field : metricsFields) {
            try {
                DisplayMetrics dm = (DisplayMetrics) field.get(r);
                if (dm != null) {
                    dm.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes xdpi to r, to the Resources from Utils.getApp() and to every cached field, so all
     * copies hold the same value.
     */
    public static void setXdpi(@NonNull Resources r, float xdpi) {
        r.getDisplayMetrics().xdpi = xdpi;
        com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        cacheMetricsFields(r, xdpi);
    }

    public static int getNavigationBarHeight(@NonNull Resources r) {
        // getIdentifier returns 0 when the platform has no resource of that name, and that case
        // maps to a height of 0.
        int id = r.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? r.getDimensionPixelSize(id) : 0;
    }

    public static @NonNull
    Resources adaptWidth(@NonNull Resources r, int designWidth) {
        // Example: widthPixels 1080 and designWidth 360 give xdpi 1080 * 72 / 360 = 216, so 360
        // units span the full width. A designWidth of 0 makes this float division yield Infinity
        // rather than throw.
        setXdpi(r, r.getDisplayMetrics().widthPixels * 72f / designWidth);
        return r;
    }

    public static @NonNull
    Resources adaptHeight(@NonNull Resources r, int designHeight) {
        return adaptHeightWithNavBar(r, designHeight, false);
    }

    public static @NonNull
    Resources adaptHeightWithNavBar(@NonNull Resources r, int designHeight, boolean includeNavBar) {
        // With includeNavBar, the navigation bar height is added first: 1794 plus 126 gives 1920,
        // and designHeight 640 then yields xdpi 1920 * 72 / 640 = 216.
        int height = r.getDisplayMetrics().heightPixels;
        if (includeNavBar) {
            height += getNavigationBarHeight(r);
        }
        setXdpi(r, height * 72f / designHeight);
        return r;
    }

    public static void resetSystemXdpi() {
        // Writes the system Resources' current xdpi back to the system metrics, the application's
        // metrics and every cached field. If no earlier call built the field cache, it is built
        // here from the system Resources class.
        setXdpi(Resources.getSystem(), Resources.getSystem().getDisplayMetrics().xdpi);
    }

    public static void restoreDefaultDensity() {
        resetSystemXdpi();
    }

    @NonNull
    public static Resources applyDefaultDensity(@NonNull Resources r) {
        // density * 72 makes one unit equal one density-independent pixel: density 2.75 gives xdpi
        // 198, and dpToPx(10) then returns 10 * 198 / 72 + 0.5 = 28.
        float defaultXdpi = Resources.getSystem().getDisplayMetrics().density * 72f;
        setXdpi(r, defaultXdpi);
        return r;
    }

    /**
     * Each call returns a new Runnable that calls restoreDefaultDensity when it runs.
     */
    public static Runnable getRestoreTask() {
        return new Runnable() {
            @Override
            public void run() {
                restoreDefaultDensity();
            }
        };
    }
}
